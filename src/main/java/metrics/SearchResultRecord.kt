/*
 * Parcels a record that holds an optional typed property, three optional nested TimedRecord events
 * and its timing values, with fields 2 to 12 written in id order.
 */
package metrics

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class SearchResultRecord(
    val packageName: String?,
    val origin: String?,
    val property: TypedValueRecord?,
    val createdAt: Long,
    val active: Boolean,
    val triggerName: String?,
    val timedOutEvent: TimedRecord?,
    val triggerTimeout: Long,
    val triggeredEvent: TimedRecord?,
    val timeToLive: Long,
    val expiredEvent: TimedRecord?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        packageName?.let { W.writeString(p, 2, it, false) }
        origin?.let { W.writeString(p, 3, it, false) }
        // Nested records are written with the caller's flags, and each one writes its own frame
        // through its own writeToParcel.
        property?.let { W.writeParcelable(p, 4, it, flags, false) }
        // createdAt, active, triggerTimeout and timeToLive are written unconditionally; only the
        // reference fields may be left out.
        W.writeLong(p, 5, createdAt)
        W.writeBoolean(p, 6, active)
        triggerName?.let { W.writeString(p, 7, it, false) }
        timedOutEvent?.let { W.writeParcelable(p, 8, it, flags, false) }
        W.writeLong(p, 9, triggerTimeout)
        triggeredEvent?.let { W.writeParcelable(p, 10, it, flags, false) }
        W.writeLong(p, 11, timeToLive)
        expiredEvent?.let { W.writeParcelable(p, 12, it, flags, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(14)
    }
}
