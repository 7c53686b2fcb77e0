package navigation

import android.app.Activity

/** Launches other activities from its activity. */
class Launcher(@JvmField val activity: Activity)
