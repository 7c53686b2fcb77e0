package app.di

import android.app.Activity

/** Supplies the host activity to an activity component. */
class ActivityModule(@JvmField val activity: Activity)
