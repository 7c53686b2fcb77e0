package jvmnames

import naming.ClassKey

object JvmClassIds {
    @JvmField val targetId = ClassKey("java/lang/annotation/Target")
}
