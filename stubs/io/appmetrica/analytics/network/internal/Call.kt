// Stand-in for AppMetrica network's Call (not served).
package io.appmetrica.analytics.network.internal

interface Call {
    fun execute(): Response
}
