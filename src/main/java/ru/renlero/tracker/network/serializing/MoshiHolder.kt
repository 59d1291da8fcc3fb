/*
 * Builds one Moshi instance on first use and shares it with Kotlin and Java callers.
 */
package ru.renlero.tracker.network.serializing

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.Buffer
import org.json.JSONObject
import ru.renlero.tracker.network.NameSpaceAdapter

/**
 * The tracker's one Moshi: namespaces as lower-case names, stored event bodies (JSONObject) as
 * they are, Kotlin classes by reflection.
 */
object MoshiHolder {

    @get:JvmName("moshi")
    val moshi: Moshi by lazy {
        // Moshi tries adapters in the order they are added, so the namespace and JSONObject
        // adapters win over the reflective factory, which handles the remaining Kotlin classes.
        Moshi.Builder()
            .add(NameSpaceAdapter(null))
            .add(JsonObjectAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @JvmStatic
    fun getMoshi(): Moshi = moshi

    private object JsonObjectAdapter {
        @ToJson
        fun toJson(writer: JsonWriter, value: JSONObject) {
            // Reparses the object's text into plain maps and lists and writes that value inline.
            writer.jsonValue(Buffer().writeUtf8(value.toString()).let { JsonReader.of(it).readJsonValue() })
        }

        @FromJson
        fun fromJson(reader: JsonReader): JSONObject = JSONObject(reader.readJsonValue() as Map<*, *>)
    }
}
