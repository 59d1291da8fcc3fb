/*
 * Reads and writes the initAuth request body as a JSON object with a single "clientId" string.
 * Unknown keys are skipped while reading. Parsing throws unless the object contains a non-null
 * clientId.
 */
package ru.renlero.id.jalsano.initAuth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class InitAuthRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitAuthRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  override fun fromJson(reader: JsonReader): InitAuthRequestBody {
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "clientId", the only option, and -1 marks any other key.
      when (reader.selectName(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
        -1 -> {
          // Skip the name and value of an unknown key
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing clientId is reported only here, after endObject, so an object like {"x":1} is
    // fully consumed before the error.
    return InitAuthRequestBody(
        clientId = clientId ?: throw Util.missingProperty("clientId",
            "clientId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitAuthRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InitAuthRequestBody").append(')')
  }
}
