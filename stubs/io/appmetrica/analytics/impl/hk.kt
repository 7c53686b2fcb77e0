// Stand-in for an AppMetrica internal lambda (hk): reads the active SIM subscriptions.
package io.appmetrica.analytics.impl

import android.annotation.SuppressLint
import android.telephony.SubscriptionManager

object hk {
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun b(sm: SubscriptionManager): Any? = sm.activeSubscriptionInfoList
}
