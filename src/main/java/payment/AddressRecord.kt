/*
 * Parcels a payment result: strings, two bundles and three nested parcelables, all optional and
 * all set after construction, written under ids 1 to 8 in order.
 */
package payment

import android.os.Bundle
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import com.google.android.gms.identity.intents.model.UserAddress
import serialization.SafeRecord

class AddressRecord : SafeRecord() {
    @JvmField var name: String? = null
    @JvmField var cardInfo: CardInfoRecord? = null
    @JvmField var address: UserAddress? = null
    @JvmField var mask: MaskRecord? = null
    @JvmField var description: String? = null
    @JvmField var extras: Bundle? = null
    @JvmField var token: String? = null
    @JvmField var metadata: Bundle? = null

    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        name?.let { W.writeString(p, 1, it, false) }
        // cardInfo and mask are nested records, and address is the Play services UserAddress
        // parcelable; each is written with the caller's flags and skipped when null.
        cardInfo?.let { W.writeParcelable(p, 2, it, flags, false) }
        address?.let { W.writeParcelable(p, 3, it, flags, false) }
        mask?.let { W.writeParcelable(p, 4, it, flags, false) }
        description?.let { W.writeString(p, 5, it, false) }
        extras?.let { W.writeBundle(p, 6, it, false) }
        token?.let { W.writeString(p, 7, it, false) }
        metadata?.let { W.writeBundle(p, 8, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(25)
    }
}
