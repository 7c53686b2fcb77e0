package com.telvavik.deliveryguru.utils

import android.content.Context

/** Gives access to the application context and its files. */
class ResourceManager(val appContext: Context)
