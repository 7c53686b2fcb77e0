// Stand-in for AppMetrica network's URL provider, minified as d_2: the call opens its URL itself.
package io.appmetrica.analytics.network.impl

internal class d_2
