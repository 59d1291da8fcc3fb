/*
 * Converts between an EntryDTO.InputDTO.ErrorButton and a JSON object with the string members
 * "title" and "action", in both directions, using Moshi. fromJson reads the object key by key,
 * sends each known key through the shared stringAdapter according to its index in options, and
 * builds the button only after the object is closed. toJson casts the value and writes both
 * members in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTO_InputDTO_ErrorButtonJsonAdapter(moshi: Moshi): JsonAdapter<Any>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "action")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): Any? {
    var title: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so "title" is 0, "action" is 1 and any
      // other key is -1. If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is read. An absent key fails here, while an
    // explicit null has already failed inside the loop.
    return EntryDTO.InputDTO.ErrorButton(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val button = value as EntryDTO.InputDTO.ErrorButton
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, button.title)
    writer.name("action")
    stringAdapter.toJson(writer, button.action)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EntryDTO.InputDTO.ErrorButton)"
}
