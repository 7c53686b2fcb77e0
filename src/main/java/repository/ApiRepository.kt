package repository

import api.ApiService

/** Backend calls made through the API service. */
class ApiRepository(@JvmField val api: ApiService)
