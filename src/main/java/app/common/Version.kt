package app.common

/** A version number made of its parts, written "1.0.7". */
open class Version(vararg numbers: Int) {
    @JvmField
    val numbers = numbers.toList()

    override fun toString() = numbers.joinToString(".")
}
