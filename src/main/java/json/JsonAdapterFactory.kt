package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/** The app's Moshi adapter factories, by kind: 6 Kotlin classes by reflection, 7 null lists read as empty, 8 unknown enum constants read as null. */
class JsonAdapterFactory(private val kind: Int) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (kind == 6) return kotlin.create(type, annotations, moshi)
        val raw = Types.getRawType(type)
        if (kind == 7 && raw != List::class.java || kind == 8 && !raw.isEnum) return null
        val next = moshi.nextAdapter<Any?>(this, type, annotations)
        return object : JsonAdapter<Any?>() {
            override fun fromJson(reader: JsonReader): Any? = when {
                kind == 7 && reader.peek() == JsonReader.Token.NULL -> reader.nextNull<Any>() ?: emptyList<Any>()
                kind == 7 -> next.fromJson(reader)
                else -> try { next.fromJson(reader) } catch (e: JsonDataException) { null }
            }

            override fun toJson(writer: JsonWriter, value: Any?) = next.toJson(writer, value)
        }
    }

    companion object {
        private val kotlin = KotlinJsonAdapterFactory()
    }
}
