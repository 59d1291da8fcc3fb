/*
 * Reads and writes PublicKeyRequestDTO as a JSON object with three required string properties.
 * fromJson matches each name to its index in options, stores the value in a nullable local and
 * skips unknown names. After endObject every local must be set, or the read fails. toJson writes
 * deviceId, publicKey and analyticTag in that order.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PublicKeyRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicKeyRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "publicKey",
      "analyticTag")

  /**
   * One String adapter serves all three properties, so a change in how one string field is read
   * applies to the other two as well.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  public override fun fromJson(reader: JsonReader): PublicKeyRequestDTO {
    var deviceId: String? = null
    var publicKey: String? = null
    var analyticTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 for the listed names and -1 for any other name. For
      // {"publicKey":"k","x":true} it yields 1, then -1.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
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
    // Absence is checked per property in declaration order, so an empty object reports deviceId as
    // missing first.
    return PublicKeyRequestDTO(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
        analyticTag = analyticTag ?: throw Util.missingProperty("analyticTag", "analyticTag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublicKeyRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("publicKey")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.name("analyticTag")
    stringAdapter.toJson(writer, value_.analyticTag)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PublicKeyRequestDTO").append(')') }
}
