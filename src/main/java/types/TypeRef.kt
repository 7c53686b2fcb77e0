package types

import decl.ClassifierDecl

/** A type use (kotlin-reflect's KotlinType). */
interface TypeRef {
    fun typeConstructor(): ClassifierDecl.TypeConstructor
}
