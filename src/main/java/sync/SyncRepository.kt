package sync

import com.telvavik.deliveryguru.data.database.AppDatabase
import storage.LocalStore
import repository.DeviceSettings
import settings.SettingsStore

/** Syncs device settings and the local store with the database. */
class SyncRepository(
    @JvmField val settings: DeviceSettings,
    @JvmField val store: LocalStore,
    @JvmField val database: AppDatabase,
    @JvmField val settingsStore: SettingsStore
)
