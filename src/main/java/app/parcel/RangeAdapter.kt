/*
 * Each method maps one list change to the matching RecyclerView notification, so bound rows are
 * inserted, changed, removed or moved without a full refresh.
 */
package app.parcel

import androidx.recyclerview.widget.RecyclerView

/** Passes range changes on to a RecyclerView adapter as its item notifications. */
class RangeAdapter(private val adapter: RecyclerView.Adapter<*>) {
    fun handleRange(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeInserted(positionStart, itemCount)

    /**
     * The payload reaches the adapter's payload-aware bind; a null payload means a full rebind.
     */
    fun handleRangeWithPayload(positionStart: Int, itemCount: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload)

    fun handleRangeRemoved(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeRemoved(positionStart, itemCount)

    fun handleRangeMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)
}
