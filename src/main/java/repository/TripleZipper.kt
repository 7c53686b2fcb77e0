/*
 * Packs three values, nulls included, into a Kotlin Triple returned as Any?.
 */
package repository

object TripleZipper {
    fun combine(first: Any?, second: Any?, third: Any?): Any? = Triple(first, second, third)
}
