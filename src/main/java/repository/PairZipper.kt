/*
 * Combines two values, nulls included, into a Kotlin Pair returned as Any?.
 */
package repository

object PairZipper {
    operator fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
