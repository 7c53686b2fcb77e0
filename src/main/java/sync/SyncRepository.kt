package sync

import com.telvavik.deliveryguru.data.database.AppDatabase
import com.google.android.gms.internal.measurement.L1_2
import repository.DeviceSettings
import settings.SettingsStore

/** Syncs device settings and the local store with the database. */
class SyncRepository(
    @JvmField val settings: DeviceSettings,
    @JvmField val store: L1_2,
    @JvmField val database: AppDatabase,
    @JvmField val settingsStore: SettingsStore
)
