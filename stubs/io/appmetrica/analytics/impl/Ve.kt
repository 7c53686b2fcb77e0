// Stand-in for an AppMetrica internal predicate (Ve): a missing permission.
package io.appmetrica.analytics.impl

object Ve {
    @JvmStatic
    fun a(e: Throwable): Boolean = e is SecurityException
}
