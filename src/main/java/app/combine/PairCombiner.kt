/*
 * Packs two values, nulls included, into a Pair; call it as PairCombiner(a, b).
 */
package app.combine

object PairCombiner {
    operator fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
