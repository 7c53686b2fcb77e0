// Stand-in for an AppMetrica internal lambda (F2_2): reads the memory class from the ActivityManager.
package io.appmetrica.analytics.impl

import android.app.ActivityManager

object F2_2 {
    @JvmStatic
    fun c(am: ActivityManager): Any? = am.memoryClass
}
