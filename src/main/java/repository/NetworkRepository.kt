/*
 * Holds the API service in a public field and adds no behaviour.
 */
package repository

import api.ApiService

class NetworkRepository(@JvmField val api: ApiService)
