// Stand-in for Kotlin's MapsKt, minified as h7.w_2: J is mapOf(pair).
package h7

object w_2 {
    @JvmStatic
    fun <K, V> J(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
