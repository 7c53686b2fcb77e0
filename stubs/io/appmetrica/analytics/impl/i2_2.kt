// Stand-in for an AppMetrica internal predicate (i2_2): an unavailable system service.
package io.appmetrica.analytics.impl

object i2_2 {
    @JvmStatic
    fun a(e: Throwable): Boolean = e is IllegalStateException || e is UnsupportedOperationException
}
