package common

import android.view.View

/** Nested view binding of an included empty-state layout. */
class Binding(val root: View) : O0.a {
    override fun e() = root
}
