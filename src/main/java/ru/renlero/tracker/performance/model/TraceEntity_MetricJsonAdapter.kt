/*
 * Converts TraceEntity.Metric to and from a JSON object with the keys "type" and "value", each
 * read and written through a nullable delegate adapter obtained from the Moshi instance at
 * construction. fromJson records which keys appeared in a bit mask and then uses either the plain
 * constructor or a cached reflective one that lets missing properties take their defaults. toJson
 * always writes both keys in a fixed order.
 */
package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TraceEntity_MetricJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraceEntity.Metric>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "value")

    @Volatile
    private var constructorRef: Constructor<TraceEntity.Metric>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(TraceEntity.Metric)"

    public override fun fromJson(reader: JsonReader): TraceEntity.Metric {
        var type: String? = null
        var value: Double? = null
        // Starts with every bit set, and each recognised key clears its own bit, so a bit that is
        // still set marks a property that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the order of the names in options, and -1 means an unknown key,
            // whose name and value are both skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were seen. For example, if
        // only "type" is present, mask0 is -1 and 1.inv() = -2, so the reflective path runs and
        // value gets its default.
        if (mask0 == -4) {
            return TraceEntity.Metric(
                type = type,
                value = value
            )
        }
        // Properties absent from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<TraceEntity.Metric> = this.constructorRef
            ?: TraceEntity.Metric::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(type, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraceEntity.Metric?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
