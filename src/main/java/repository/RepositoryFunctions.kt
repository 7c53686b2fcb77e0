package repository

import io.reactivex.Single

/** Wraps a loaded value into a Single; the checked variant fails on a missing value. */
object RepositoryFunctions {
    fun asSingle(value: Any?): Any? = Single.just(value)

    fun asSingleChecked(value: Any?): Any? = if (value != null) Single.just(value) else Single.error<Any>(NoSuchElementException("no value"))
}
