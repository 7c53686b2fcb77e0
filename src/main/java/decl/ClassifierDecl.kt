package decl

import types.TypeRef

/** A class-like declaration; its type constructor names its supertypes. */
interface ClassifierDecl {
    fun typeConstructor(): TypeConstructor

    /** The declaration this one was copied or substituted from; itself when it is the original. */
    fun original(): Any? = this

    interface TypeConstructor {
        fun supertypes(): Collection<TypeRef>

        fun declarationDescriptor(): ClassifierDecl?
    }
}
