package com.telvavik.deliveryguru.data.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.cart.CartViewModel
import settings.SettingsStore
import storage.Converters

/** AppDatabase written out by hand: the schema of data.db, its DAOs and the converters they need. */
class AppDatabase_Impl : AppDatabase() {
    private val mainDao by lazy { SettingsStore(this) }
    private val localDao by lazy { LocalDao(this) }

    override fun f(config: D0.b_2): SQLiteOpenHelper = object : SQLiteOpenHelper(config.a, "data.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `modifiers` TEXT, `count` INTEGER NOT NULL)")
        }

        // Schema version 1 is the only one.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    // Schema version 1 has no auto-migrations, so it needs no specs.
    override fun i(): Set<Class<*>> = emptySet()

    // The cart DAO reads the modifiers column through the converters' JSON engine.
    override fun j(): Map<Class<*>, List<Class<*>>> = mapOf(CartViewModel.CartRepository::class.java to listOf(Converters::class.java))

    override fun mainDao() = mainDao

    override fun localDao() = localDao
}
