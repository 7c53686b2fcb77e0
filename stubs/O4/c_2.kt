// Stand-in for the app's minified JSON helpers (O4.c_2 = json.JsonUtils): reads through the app's JSON engine.
package O4

import analytics.AnalyticsTracker
import json.JsonUtils
import java.lang.reflect.Type

object c_2 {
    @JvmStatic
    fun <T> r(json: AnalyticsTracker, text: String, cls: Class<T>): T? = JsonUtils.fromJson(json.moshi, text, cls)

    @JvmStatic
    fun s(json: AnalyticsTracker, text: String?, type: Type): Any? = JsonUtils.fromJsonOfType<Any>(json.moshi, text, type)
}
