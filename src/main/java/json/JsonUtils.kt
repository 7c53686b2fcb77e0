package json

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Moshi reads and writes that give null instead of throwing. */
object JsonUtils {
    fun <T> fromJson(moshi: Moshi, json: String, cls: Class<T>): T? = fromJsonOfType(moshi, json, cls)

    fun <T> fromJsonOfType(moshi: Moshi, json: String?, type: Type): T? = try {
        json?.let { moshi.adapter<T>(type).fromJson(it) }
    } catch (e: Exception) {
        null
    }

    // Object's adapter writes by the value's own class (collections and maps as such).
    fun toJson(moshi: Moshi, value: Any?): String? = try {
        moshi.adapter(Any::class.java).toJson(value)
    } catch (e: Exception) {
        null
    }
}
