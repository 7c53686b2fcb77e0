package repository

import com.google.android.gms.internal.measurement.L1_2

class StorageRepository(@JvmField val store: L1_2)
