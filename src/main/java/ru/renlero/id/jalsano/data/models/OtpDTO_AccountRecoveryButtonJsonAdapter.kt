/*
 * Maps OtpDTO.AccountRecoveryButton to and from a JSON object with required title and deeplink
 * strings and optional trackClick and copyText strings. Reading collects keys into locals and
 * skips unknown names. It checks the required pair only after the object closes. Writing emits all
 * four keys in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpDTO_AccountRecoveryButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpDTO.AccountRecoveryButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "deeplink", "trackClick", "copyText")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * This nullable String adapter also serves copyText, so both optional keys accept an explicit
   * JSON null.
   */
  private val trackClickAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trackClick")

  public override fun fromJson(reader: JsonReader): OtpDTO.AccountRecoveryButton {
    var title: String? = null
    var deeplink: String? = null
    var trackClick: String? = null
    var copyText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"title":null,"deeplink":"x"} fails here as an unexpected null, whereas
        // leaving title out fails later as a missing property.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
            "deeplink", reader)
        2 -> trackClick = trackClickAdapter.fromJson(reader)
        3 -> copyText = trackClickAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // title is checked before deeplink, so an object lacking both reports title.
    return OtpDTO.AccountRecoveryButton(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
        trackClick = trackClick,
        copyText = copyText
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpDTO.AccountRecoveryButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.name("trackClick")
    trackClickAdapter.toJson(writer, value_.trackClick)
    writer.name("copyText")
    trackClickAdapter.toJson(writer, value_.copyText)
    writer.endObject()
  }

  /**
   * A capacity of 50 is the exact length of the returned string.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OtpDTO.AccountRecoveryButton").append(')')
    }
}
