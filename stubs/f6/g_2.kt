// Stand-in for a minified Kotlin function object (f6.g_2.a): pairs its two arguments, like ::Pair.
package f6

object g_2 {
    @JvmField
    val a: (Any?, Any?) -> Any? = { first, second -> Pair(first, second) }
}
