package repository

import api.ApiService
import com.google.android.gms.internal.measurement.L1_2

class CachedRepository(@JvmField val api: ApiService, @JvmField val store: L1_2)
