/*
 * Reads and writes CrossAppRequestDTO as a JSON object with two required string fields, the access
 * token and the refresh token. fromJson stores each value in a nullable local as its name is
 * matched, skips unknown names, and only after endObject checks that both were seen. toJson always
 * writes the access token first and then the refresh token.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrossAppRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrossAppRequestDTO>() {
  /**
   * Indices 0 and 1 must stay in step with the when branches below: 0 is the access token and 1 is
   * the refresh token.
   */
  val options: JsonReader.Options = JsonReader.Options.of("sharedStoreAccessToken",
      "sharedStoreRefreshToken")

  /**
   * Both fields are plain strings, so this one adapter serves both.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sharedStoreAccessToken")

  override fun fromJson(reader: JsonReader): CrossAppRequestDTO {
    reader.beginObject()
    var sharedStoreAccessToken: String? = null
    var sharedStoreRefreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null token fails right away; for example, {"sharedStoreAccessToken":null}
        // throws here before any other field is read.
        0 -> sharedStoreAccessToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharedStoreAccessToken", "sharedStoreAccessToken", reader)
        1 -> sharedStoreRefreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharedStoreRefreshToken", "sharedStoreRefreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object is consumed; if both are absent,
    // the error names the access token because it is checked first.
    return CrossAppRequestDTO(
        sharedStoreAccessToken = sharedStoreAccessToken ?:
            throw Util.missingProperty("sharedStoreAccessToken", "sharedStoreAccessToken", reader),
        sharedStoreRefreshToken = sharedStoreRefreshToken ?:
            throw Util.missingProperty("sharedStoreRefreshToken", "sharedStoreRefreshToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CrossAppRequestDTO?) {
    // A null value is rejected; to write null, the adapter must be wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sharedStoreAccessToken")
    stringAdapter.toJson(writer, value.sharedStoreAccessToken)
    writer.name("sharedStoreRefreshToken")
    stringAdapter.toJson(writer, value.sharedStoreRefreshToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CrossAppRequestDTO").append(')') }
}
