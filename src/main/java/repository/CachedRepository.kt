/*
 * Holds the API service and the local store as public Java fields.
 */
package repository

import api.ApiService
import storage.LocalStore

class CachedRepository(@JvmField val api: ApiService, @JvmField val store: LocalStore)
