/*
 * Implements RouteRepository by holding context utilities, the API service and the local store,
 * with no behaviour of its own.
 */
package repository

import api.ApiService
import com.telvavik.deliveryguru.utils.ContextUtils
import storage.LocalStore

class ResourceRepository(
    @JvmField val contextUtils: ContextUtils,
    @JvmField val api: ApiService,
    @JvmField val store: LocalStore
) : RouteRepository
