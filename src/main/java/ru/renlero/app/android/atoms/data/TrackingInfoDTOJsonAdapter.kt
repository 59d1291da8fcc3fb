/*
 * Converts TrackingInfoDTO to and from JSON objects with Moshi. fromJson matches field names
 * against the options table and hands each value to the string, nullable-string or list adapter.
 * It records in a bitmask which optional fields appeared, then builds the object either directly
 * or through a cached reflective constructor. toJson writes the four fields in a fixed order.
 */
package ru.renlero.app.android.atoms.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TrackingInfoDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingInfoDTO>() {
  /**
   * The option indexes 0 to 3 match the branches in fromJson, and selectName returns -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionType", "key", "sliceKey",
      "nested")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sliceKey")

  private val nestedAdapter: JsonAdapter<List<TrackingInfoDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackingInfoDTO::class.java),
      emptySet(), "nested")

  @Volatile
  private var constructorRef: Constructor<TrackingInfoDTO>? = null

  public override fun fromJson(reader: JsonReader): TrackingInfoDTO {
    var actionType: String? = null
    var key: String? = null
    var sliceKey: String? = null
    var nested: List<TrackingInfoDTO>? = null
    // Bit 2 marks sliceKey and bit 3 marks nested as absent. Reading either field clears its bit,
    // even when the JSON value is null, so an explicit null is passed on instead of the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "actionType", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        2 -> {
          sliceKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          nested = nestedAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF3 means both bits are cleared, so every argument is known. For example, reading
    // only sliceKey leaves 0xFFFFFFFB, which takes the else branch with bit 3 still set, so nested
    // keeps its default.
    return if (mask0 == 0xFFFFFFF3.toInt()) {
      TrackingInfoDTO(
        actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        sliceKey = sliceKey,
        nested = nested
      )
    } else {
      // Kotlin's default-argument constructor takes the mask plus a marker argument. It is looked
      // up on first need and cached in constructorRef for later calls.
      val localConstructor = this.constructorRef ?:
          TrackingInfoDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          sliceKey,
          nested,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TrackingInfoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionType")
    stringAdapter.toJson(writer, value.actionType)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("sliceKey")
    nullableStringAdapter.toJson(writer, value.sliceKey)
    writer.name("nested")
    nestedAdapter.toJson(writer, value.nested)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TrackingInfoDTO").append(')') }
}
