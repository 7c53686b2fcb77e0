// Stand-in for an AppMetrica internal lambda (jn): a new object with the first one's entries, missing ones taken from the other.
package io.appmetrica.analytics.impl

import org.json.JSONObject

object jn {
    @JvmStatic
    fun a(json: JSONObject, other: JSONObject): JSONObject {
        val merged = JSONObject(json.toString())
        for (key in other.keys()) if (!merged.has(key)) merged.put(key, other.get(key))
        return merged
    }
}
