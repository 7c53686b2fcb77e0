package app.parcel

/** Hears the range changes of a list diff (RecyclerView's ListUpdateCallback). */
interface RangeCallback {
    fun forwardRange(positionStart: Int, itemCount: Int)

    fun forwardRangeWithPayload(positionStart: Int, itemCount: Int, payload: Any?)

    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int)

    fun forwardRangeMoved(fromPosition: Int, toPosition: Int)
}
