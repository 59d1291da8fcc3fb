/*
 * Maps a JSON object with one required "text" member to EntryDTO.TermsOfUse and back. The member's
 * own format is left to the TextValue adapter that Moshi provides. fromJson ignores unknown keys
 * and fails if text is null or missing, and toJson writes exactly one member.
 */
package ru.renlero.id.jalsano.data.models

import wh.TextValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTO_TermsOfUseJsonAdapter(moshi: Moshi): JsonAdapter<Any>() {
  val options: JsonReader.Options = JsonReader.Options.of("text")

  val textAdapter: JsonAdapter<TextValue> = moshi.adapter(TextValue::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): Any? {
    var text: TextValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"extra":1} skips extra, leaves text null and throws the missing-property error
    // here, with the reader's path in the message.
    return EntryDTO.TermsOfUse(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val use = value as EntryDTO.TermsOfUse
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, use.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EntryDTO.TermsOfUse)"
}
