package navigation

import android.app.Activity

/** Routes between the screens of its activity. */
class Router(@JvmField val activity: Activity)
