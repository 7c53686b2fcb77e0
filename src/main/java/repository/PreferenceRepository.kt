package repository

import com.google.android.gms.internal.measurement.L1_2

/** User preferences kept in the local store. */
class PreferenceRepository(@JvmField val store: L1_2) : DeliveryRepository
