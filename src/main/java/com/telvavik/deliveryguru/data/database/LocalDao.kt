package com.telvavik.deliveryguru.data.database

/** DAO of the locally kept data. */
class LocalDao(@JvmField val database: AppDatabase)
