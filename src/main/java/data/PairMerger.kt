package data

/** Merges two loaded lists into one, the first one's items first. */
object PairMerger {
    operator fun invoke(first: Any?, second: Any?): Any? = (first as List<*>) + (second as List<*>)
}
