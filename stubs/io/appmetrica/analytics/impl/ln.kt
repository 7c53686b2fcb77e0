// Stand-in for an AppMetrica internal interface (ln): a predicate on a Throwable.
package io.appmetrica.analytics.impl

fun interface ln {
    fun a(e: Throwable): Boolean
}
