/*
 * Parcels a payment request that is built by setting its public fields: booleans for required
 * contact and shipping data, optional nested records, a list of allowed methods, and raw payload
 * fields.
 */
package payment

import android.os.Bundle
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class PaymentRecord : SafeRecord() {
    @JvmField var emailRequired = false
    @JvmField var phoneRequired = false
    @JvmField var cardRequirements: CardRequirements? = null
    @JvmField var shippingRequired = false
    @JvmField var shipping: ShippingRecord? = null
    @JvmField var methods: ArrayList<Int>? = null
    @JvmField var defaults: DefaultRecord? = null
    @JvmField var transaction: TransactionRecord? = null
    /**
     * enabled defaults to true, so an untouched record still writes field 9 as true, while the
     * other booleans default to false.
     */
    @JvmField var enabled = true
    @JvmField var payload: String? = null
    @JvmField var bytes: ByteArray? = null
    @JvmField var extras: Bundle? = null

    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeBoolean(p, 1, emailRequired)
        W.writeBoolean(p, 2, phoneRequired)
        cardRequirements?.let { W.writeParcelable(p, 3, it, flags, false) }
        W.writeBoolean(p, 4, shippingRequired)
        shipping?.let { W.writeParcelable(p, 5, it, flags, false) }
        // A null methods list writes no field; otherwise the ints are stored in list order.
        methods?.let { W.writeIntegerList(p, 6, it, false) }
        defaults?.let { W.writeParcelable(p, 7, it, flags, false) }
        transaction?.let { W.writeParcelable(p, 8, it, flags, false) }
        W.writeBoolean(p, 9, enabled)
        payload?.let { W.writeString(p, 10, it, false) }
        // extras is field 11 and bytes is field 12, so they are written in id order even though
        // they are declared the other way round.
        extras?.let { W.writeBundle(p, 11, it, false) }
        bytes?.let { W.writeByteArray(p, 12, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(26)
    }
}
