// Stand-in for an AppMetrica internal interface (g6_2): merges two JSON objects.
package io.appmetrica.analytics.impl

import org.json.JSONObject

fun interface g6_2 {
    fun a(json: JSONObject, other: JSONObject): JSONObject
}
