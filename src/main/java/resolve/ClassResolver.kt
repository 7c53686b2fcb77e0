package resolve

import decl.ClassDecl

/** Finds what a class declaration resolves to in a module, or null. */
fun interface ClassResolver {
    fun resolve(descriptor: ClassDecl): Any?
}
