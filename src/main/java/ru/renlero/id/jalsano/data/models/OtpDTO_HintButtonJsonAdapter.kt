/*
 * Converts the two-string hint button to and from JSON with Moshi, and both fields use one shared
 * String adapter. Reading matches each key by its index in a fixed name table. It builds the value
 * only after the closing brace, so both keys must be present with non-null strings. Writing emits
 * title and then deeplink.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpDTO_HintButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpDTO.HintButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "deeplink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = "GeneratedJsonAdapter(OtpDTO.HintButton)"

  public override fun fromJson(reader: JsonReader): OtpDTO.HintButton {
    var title: String? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options, so 0 is title and 1 is deeplink. If a key repeats,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> deeplink = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deeplink", "deeplink", reader)
        -1 -> {
          // selectName does not consume a name it fails to match, so both the name and its value
          // are skipped here, which ignores unknown keys.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpDTO.HintButton(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpDTO.HintButton?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
