/*
 * Keeps a reference to an activity, exposed as a Java field.
 */
package host

import android.app.Activity

class ActivityHelper(@JvmField val activity: Activity)
