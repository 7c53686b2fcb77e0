package navigation

import android.app.Activity
import host.ActivityHelper

/** Coordinates the activity's router and helper. */
class Coordinator(@JvmField val activity: Activity, @JvmField val router: Router, @JvmField val helper: ActivityHelper)
