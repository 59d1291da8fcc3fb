/*
 * Converts an OTP timer action button to and from a JSON object with the keys "title", "action"
 * and "data". Reading walks the object once, sends each known key to the string or map adapter and
 * skips the rest. It builds the button only after the object closes, so all three keys must be
 * present. Writing emits the three keys in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class OtpDTO_Timer_ActionButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpDTO.Timer.ActionButton>() {
  /**
   * Order matters: selectName returns the position in this list, which fromJson matches as 0, 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "action", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val mapAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): OtpDTO.Timer.ActionButton {
    var title: String? = null
    var action: String? = null
    var data_: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null
      // fails at once instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)

        1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)

        2 -> data_ = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Skip the name and value of an unknown key
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read. The first absent key in
    // title, action, data order is the one reported.
    return OtpDTO.Timer.ActionButton(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpDTO.Timer.ActionButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("data")
    mapAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 characters of prefix, 25 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OtpDTO.Timer.ActionButton").append(')')
  }
}
