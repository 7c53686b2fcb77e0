package com.telvavik.deliveryguru.data.database

import android.database.sqlite.SQLiteOpenHelper
import settings.SettingsStore

/** The app's database (file data.db); AppDatabase_Impl is loaded by name when it is built. */
abstract class AppDatabase : D0.w_2() {
    abstract fun mainDao(): SettingsStore

    abstract fun localDao(): LocalDao

    companion object {
        /** The helper when it is of the class, else null. */
        @JvmStatic
        fun unwrapOpenHelper(cls: Class<*>, helper: SQLiteOpenHelper): Any? = if (cls.isInstance(helper)) helper else null
    }
}
