package manager

import api.ApiService
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.utils.CommonUtils
import json.JsonEngine
import loader.DataLoader
import repository.AuthRepository
import repository.DataRepository

/** Joins backend, loader, JSON engine and database. */
class DataManager(
    @JvmField val api: ApiService,
    @JvmField val auth: AuthRepository,
    @JvmField val utils: CommonUtils,
    @JvmField val loader: DataLoader,
    @JvmField val json: JsonEngine,
    @JvmField val data: DataRepository,
    @JvmField val mainDao: Any?,
    @JvmField val database: AppDatabase
)
