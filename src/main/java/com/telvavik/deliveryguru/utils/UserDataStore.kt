package com.telvavik.deliveryguru.utils

import android.content.Context

/** Context-backed user data. */
open class UserDataStore(@JvmField val context: Context)
