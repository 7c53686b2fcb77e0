package repository

import api.ApiService
import com.telvavik.deliveryguru.utils.ContextUtils
import com.google.android.gms.internal.measurement.L1_2

class ResourceRepository(
    @JvmField val contextUtils: ContextUtils,
    @JvmField val api: ApiService,
    @JvmField val store: L1_2
) : RouteRepository
