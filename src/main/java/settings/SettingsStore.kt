package settings

import com.telvavik.deliveryguru.data.database.AppDatabase

/** The database's main DAO. */
class SettingsStore(@JvmField val database: AppDatabase)
