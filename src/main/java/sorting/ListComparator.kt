package sorting

/** Natural order of the items; kind 15 sorts the other way round. */
class ListComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        val order = compareValues(first as Comparable<Any>?, second as Comparable<Any>?)
        return if (kind == 15) -order else order
    }
}
