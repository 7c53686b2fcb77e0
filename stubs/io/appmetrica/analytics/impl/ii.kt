// Stand-in for an AppMetrica internal predicate (ii): any failure.
package io.appmetrica.analytics.impl

object ii {
    @JvmStatic
    fun a(e: Throwable): Boolean = true
}
