/*
 * Converts TraceEntity.Obj to and from a JSON object with the keys "type" and "id", with one
 * nullable String adapter shared by both. fromJson records the keys it has seen in a mask and uses
 * the plain constructor only when both are present. Otherwise it uses a reflective constructor,
 * which is cached in constructorRef after the first lookup. toJson writes both keys in the same
 * order each time.
 */
package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TraceEntity_ObjJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraceEntity.Obj>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Volatile, so a constructor found on one thread is visible to other threads; concurrent first
     * calls may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<TraceEntity.Obj>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(TraceEntity.Obj)"

    public override fun fromJson(reader: JsonReader): TraceEntity.Obj {
        var type: String? = null
        var id: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys arrived. If only "id" came, mask0 is -1 and 2.inv() =
        // -3, and the set bit 0 tells the constructor to use the default for type.
        if (mask0 == -4) {
            return TraceEntity.Obj(
                type = type,
                id = id
            )
        }
        // Properties absent from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<TraceEntity.Obj> = this.constructorRef
            ?: TraceEntity.Obj::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 goes into the Int parameter, and the final null fills the parameter typed by the
        // marker class in the lookup above.
        return localConstructor.newInstance(type, id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraceEntity.Obj?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
