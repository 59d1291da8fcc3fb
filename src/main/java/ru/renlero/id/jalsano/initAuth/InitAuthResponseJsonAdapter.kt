/*
 * Reads and writes the initAuth response as a JSON object whose "authToken" value is handed to the
 * AuthTokenDTO adapter obtained from Moshi. Parsing skips unknown keys and fails if authToken is
 * absent or null.
 */
package ru.renlero.id.jalsano.initAuth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

public class InitAuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authToken")

  /**
   * The nested token object is parsed by the adapter Moshi resolves for AuthTokenDTO, so that
   * adapter's own field rules apply inside it.
   */
  private val authTokenAdapter: JsonAdapter<AuthTokenDTO> = moshi.adapter(AuthTokenDTO::class.java, emptySet(),
      "authToken")

  override fun fromJson(reader: JsonReader): InitAuthResponse {
    var authToken: AuthTokenDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authToken = authTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
            "authToken", reader)

        -1 -> {
          // Skip the name and value of an unknown key
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The absence check runs after the object is closed, so a reply such as {"other":1} is read to
    // its end before missingProperty is thrown.
    reader.endObject()
    return InitAuthResponse(
        authToken = authToken ?: throw Util.missingProperty("authToken",
            "authToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    authTokenAdapter.toJson(writer, value_.authToken)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InitAuthResponse").append(')')
  }
}
