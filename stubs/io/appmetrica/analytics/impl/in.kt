// Stand-in for an AppMetrica internal lambda (in): copies the other object's entries over the first one.
package io.appmetrica.analytics.impl

import org.json.JSONObject

object `in` {
    @JvmStatic
    fun a(json: JSONObject, other: JSONObject): JSONObject {
        for (key in other.keys()) json.put(key, other.get(key))
        return json
    }
}
