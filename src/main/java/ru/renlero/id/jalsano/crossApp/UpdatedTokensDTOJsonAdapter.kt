/*
 * Converts UpdatedTokensDTO to and from a JSON object holding two required strings, the refresh
 * token and the access token. While reading, each matched value goes into a nullable local and
 * unknown names are skipped. Once the object closes, both locals must be set or construction
 * throws. Writing uses the fixed order refresh token, then access token.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedTokensDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatedTokensDTO>() {
  /**
   * This order sets selectName's results: 0 for the refresh token and 1 for the access token,
   * matching the branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("sharedStoreRefreshToken",
      "sharedStoreAccessToken")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sharedStoreRefreshToken")

  override fun fromJson(reader: JsonReader): UpdatedTokensDTO {
    reader.beginObject()
    var sharedStoreRefreshToken: String? = null
    var sharedStoreAccessToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either token throws unexpectedNull at once; a repeated key simply
        // replaces the earlier value.
        0 -> sharedStoreRefreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharedStoreRefreshToken", "sharedStoreRefreshToken", reader)
        1 -> sharedStoreAccessToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharedStoreAccessToken", "sharedStoreAccessToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"sharedStoreRefreshToken":"r"}, parsing succeeds up to here, and then
    // missingProperty throws for the access token.
    return UpdatedTokensDTO(
        sharedStoreRefreshToken = sharedStoreRefreshToken ?:
            throw Util.missingProperty("sharedStoreRefreshToken", "sharedStoreRefreshToken", reader),
        sharedStoreAccessToken = sharedStoreAccessToken ?:
            throw Util.missingProperty("sharedStoreAccessToken", "sharedStoreAccessToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatedTokensDTO?) {
    // A null value cannot be written directly; nullSafe() is required for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sharedStoreRefreshToken")
    stringAdapter.toJson(writer, value.sharedStoreRefreshToken)
    writer.name("sharedStoreAccessToken")
    stringAdapter.toJson(writer, value.sharedStoreAccessToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UpdatedTokensDTO").append(')') }
}
