/*
 * Exposes the API service as a Java field and declares no behaviour.
 */
package repository

import api.ApiService

class RemoteRepository(@JvmField val api: ApiService)
