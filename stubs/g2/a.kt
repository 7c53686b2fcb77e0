// Stand-in for transport-runtime's PriorityMapping, minified as g2.a: b maps a stored int to its Priority.
package g2

object a {
    enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

    @JvmStatic
    fun b(value: Int) = Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
