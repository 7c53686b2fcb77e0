package repository

/** Wraps a loaded value into a Single; the checked variant fails on a missing value. */
object RepositoryFunctions {
    fun asSingle(value: Any?): Any? = H6.l_2.b(value)

    fun asSingleChecked(value: Any?): Any? = if (value != null) H6.l_2.b(value) else H6.l_2.a(NoSuchElementException("no value"))
}
