// Stand-in for AppMetrica's FunctionWithThrowable (SDK internals are not rebuilt here).
package io.appmetrica.analytics.coreapi.internal.backport

fun interface FunctionWithThrowable<T, R> {
    @Throws(Throwable::class)
    fun apply(input: T): R
}
