// Stand-in for an AppMetrica internal lambda (Xl): reads the activity's class name.
package io.appmetrica.analytics.impl

import android.app.Activity

object Xl {
    @JvmStatic
    fun b(activity: Activity): Any? = activity.componentName.className
}
