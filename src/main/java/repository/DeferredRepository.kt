package repository

import D6.a
import com.google.android.gms.internal.measurement.L1_2

/** Reaches the data loader lazily, as the loader itself depends on this repository. */
class DeferredRepository(@JvmField val loader: a, @JvmField val store: L1_2) : DeviceSettings
