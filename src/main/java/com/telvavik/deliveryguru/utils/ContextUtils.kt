package com.telvavik.deliveryguru.utils

import android.content.Context

/** Helpers over the application context. */
class ContextUtils(context: Context) : UserDataStore(context)
