package com.telvavik.deliveryguru.data.database

import settings.SettingsStore

/** The app's database (file data.db); AppDatabase_Impl is loaded by name when it is built. */
abstract class AppDatabase : D0.w_2() {
    abstract fun mainDao(): SettingsStore

    abstract fun localDao(): LocalDao
}
