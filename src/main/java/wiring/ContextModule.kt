package wiring

import android.content.Context

/** Supplies the application context to the app component. */
class ContextModule(@JvmField val applicationContext: Context)
