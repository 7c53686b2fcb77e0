package loader

import api.ApiService
import sync.SyncRepository

/** Loads backend data and hands it to the sync repository. */
class DataLoader(@JvmField val api: ApiService, @JvmField val source: SyncRepository)
