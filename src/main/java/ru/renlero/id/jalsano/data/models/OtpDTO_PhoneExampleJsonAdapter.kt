/*
 * Converts the phone example, a text string plus an accent string, to and from JSON with Moshi,
 * and both fields share one String adapter. Reading accepts the keys in any order and skips
 * unknown ones. Both keys are required with non-null strings. A JSON null throws as soon as it is
 * read, and an absent key throws once the object closes. Writing emits text and then accent.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpDTO_PhoneExampleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpDTO.PhoneExample>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "accent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = "GeneratedJsonAdapter(OtpDTO.PhoneExample)"

  public override fun fromJson(reader: JsonReader): OtpDTO.PhoneExample {
    var text: String? = null
    var accent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 and 1 are positions in options, so the name order there and these branches must change
      // together.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> accent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accent",
            "accent", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpDTO.PhoneExample(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        accent = accent ?: throw Util.missingProperty("accent", "accent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpDTO.PhoneExample?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("accent")
    stringAdapter.toJson(writer, value_.accent)
    writer.endObject()
  }
}
