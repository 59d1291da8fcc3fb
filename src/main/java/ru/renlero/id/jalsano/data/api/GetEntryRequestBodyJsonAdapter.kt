/*
 * Converts GetEntryRequestBody to and from a JSON object with the keys "deviceId" and
 * "supportCountrySelect". fromJson reads the fields in any order and skips unknown keys. It
 * records in a bit mask whether the flag was present, and that mask decides which constructor
 * builds the result. toJson always writes both keys, using the same string and boolean adapters.
 */
package ru.renlero.id.jalsano.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetEntryRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetEntryRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "supportCountrySelect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "supportCountrySelect")

  @Volatile
  private var constructorRef: Constructor<GetEntryRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetEntryRequestBody)"

  override fun fromJson(reader: JsonReader): GetEntryRequestBody {
    var deviceId: String? = null
    // This placeholder is never used as the result when the key is absent; the mask sends that
    // case to the default-applying constructor instead.
    var supportCountrySelect: Boolean? = false
    // All bits start set, meaning "use the default". Only bit 1 (value 2) is used, for
    // supportCountrySelect.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }

        1 -> {
          supportCountrySelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportCountrySelect", "supportCountrySelect", reader)
          // Clears the bit to mark the flag as present: -1 and 2.inv() gives -3.
          mask0 = mask0 and 2.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means the flag was read, so the plain constructor can be called. For example,
    // {"deviceId":"a","supportCountrySelect":false} gives false, not the default.
    if (mask0 == -3) {
      return GetEntryRequestBody(
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          supportCountrySelect = supportCountrySelect!!
      )
    }
    // The flag was absent, for example {"deviceId":"a"}. The extra Int and marker parameters let
    // the Kotlin default (true) apply where bit 2 is still set.
    val localConstructor: Constructor<GetEntryRequestBody> = constructorRef ?:
        GetEntryRequestBody::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        supportCountrySelect,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: GetEntryRequestBody?) {
    if (value == null) {
      // Null is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("supportCountrySelect")
    booleanAdapter.toJson(writer, value.supportCountrySelect)
    writer.endObject()
  }
}
