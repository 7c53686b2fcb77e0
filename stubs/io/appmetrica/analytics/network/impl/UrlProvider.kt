// Stand-in for AppMetrica network's URL provider, minified as d: the call opens its URL itself.
package io.appmetrica.analytics.network.impl

internal class UrlProvider
