/*
 * Converts the OTP input to and from JSON with Moshi. type goes through the adapter for its
 * InputType class, while value and name share one String adapter. When reading, only type is
 * required: value and name stay null if their keys are absent, and unknown keys are skipped.
 * Writing always emits all three keys, in the order type, value, name.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpDTO_InputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpDTO.Input>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "name")

  private val typeAdapter: JsonAdapter<OtpDTO.Input.InputType> =
      moshi.adapter(OtpDTO.Input.InputType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  public override fun toString(): String = "GeneratedJsonAdapter(OtpDTO.Input)"

  public override fun fromJson(reader: JsonReader): OtpDTO.Input {
    var type: OtpDTO.Input.InputType? = null
    var value_: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // Unlike type, an explicit JSON null here raises no error and is simply stored as null.
        1 -> value_ = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpDTO.Input(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value_,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpDTO.Input?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
