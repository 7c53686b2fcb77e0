/*
 * Packs three values, nulls included, into a Kotlin Triple through combine.
 */
package app.combine

object TripleCombiner {
    fun combine(first: Any?, second: Any?, third: Any?): Any? = Triple(first, second, third)
}
