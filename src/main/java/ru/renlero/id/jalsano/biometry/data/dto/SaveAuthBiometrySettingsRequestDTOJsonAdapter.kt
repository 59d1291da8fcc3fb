/*
 * Reads and writes SaveAuthBiometrySettingsRequestDTO as a JSON object with two required strings
 * and one required boolean. fromJson walks the object's names and routes deviceId and analyticTag
 * through a shared String adapter. It routes isBiometryEnabled through a Boolean adapter and skips
 * any other name together with its value. The DTO is built only after endObject, once all three
 * locals are non-null, and toJson emits the three properties in a fixed order.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SaveAuthBiometrySettingsRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveAuthBiometrySettingsRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "isBiometryEnabled",
      "analyticTag")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isBiometryEnabled")

  public override fun fromJson(reader: JsonReader): SaveAuthBiometrySettingsRequestDTO {
    var deviceId: String? = null
    // The flag is kept as a nullable Boolean so that an absent flag can be told apart from false.
    // A non-null default would let a missing key pass as false.
    var isBiometryEnabled: Boolean? = null
    var analyticTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        // A JSON null is rejected here instead of being read as false.
        1 -> isBiometryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBiometryEnabled",
            "isBiometryEnabled", reader)
        2 -> analyticTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticTag",
            "analyticTag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveAuthBiometrySettingsRequestDTO(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        isBiometryEnabled = isBiometryEnabled ?: throw Util.missingProperty("isBiometryEnabled",
            "isBiometryEnabled", reader),
        analyticTag = analyticTag ?: throw Util.missingProperty("analyticTag", "analyticTag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SaveAuthBiometrySettingsRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("isBiometryEnabled")
    booleanAdapter.toJson(writer, value_.isBiometryEnabled)
    writer.name("analyticTag")
    stringAdapter.toJson(writer, value_.analyticTag)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SaveAuthBiometrySettingsRequestDTO").append(')') }
}
