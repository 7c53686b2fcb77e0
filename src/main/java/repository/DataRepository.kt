package repository

import D6.a
import api.ApiService

/** Reaches the data manager lazily, as the manager itself depends on this repository. */
class DataRepository(@JvmField val api: ApiService, @JvmField val manager: a)
