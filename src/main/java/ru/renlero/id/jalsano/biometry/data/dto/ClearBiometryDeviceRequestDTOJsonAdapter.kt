/*
 * Converts ClearBiometryDeviceRequestDTO to and from a JSON object with one required string
 * property, deviceId. fromJson checks each name in the object against options, keeps the deviceId
 * value and skips any other name together with its value. The DTO is built only after the object
 * is closed, and toJson writes the single property back.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClearBiometryDeviceRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearBiometryDeviceRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

  private val deviceIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  public override fun fromJson(reader: JsonReader): ClearBiometryDeviceRequestDTO {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once. If deviceId appears twice, the later value replaces the
        // earlier one.
        0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch throws only when the key never appeared, as in {"other":1}, so a DTO is never
    // built with a missing id.
    return ClearBiometryDeviceRequestDTO(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClearBiometryDeviceRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ClearBiometryDeviceRequestDTO").append(')') }
}
