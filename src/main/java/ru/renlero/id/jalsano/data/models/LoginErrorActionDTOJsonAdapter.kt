/*
 * Reads and writes LoginErrorActionDTO as a JSON object whose only known key is deeplink, which
 * must be present and not null; any other keys are skipped when reading.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginErrorActionDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginErrorActionDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deeplink")

  public override fun fromJson(reader: JsonReader): LoginErrorActionDTO {
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for deeplink fails immediately, while a missing key is caught only after the
        // loop ends.
        0 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
            "deeplink", reader)
        -1 -> {
          // Both the name and its value must be consumed so that the reader is left on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginErrorActionDTO(
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
    )
  }

  /**
   * Accepts non-null values only; callers that need null output wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: LoginErrorActionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoginErrorActionDTO").append(')')
    }
}
