package graph

/** The nodes next to a node of a graph walk. */
interface NeighborSource {
    fun neighbors(current: Any?): Iterable<Any?>
}
