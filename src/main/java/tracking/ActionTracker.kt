package tracking

/** Records actions: begun ones stay open until ended, ended ones are kept in order. */
class ActionTracker {
    val active = LinkedHashSet<Any>()
    val ended = ArrayList<Any>()

    @Synchronized
    fun begin(action: Any) {
        active.add(action)
    }

    @Synchronized
    fun end(action: Any) {
        active.remove(action)
        ended.add(action)
    }
}
