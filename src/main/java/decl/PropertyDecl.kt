package decl

/** A property declaration: its receivers decide the reflected class's arity. */
interface PropertyDecl {
    fun dispatchReceiver(): Any?

    fun extensionReceiver(): Any?

    fun isVar(): Boolean
}
