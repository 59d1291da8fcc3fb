/*
 * Reads and writes an EntryDTO.SubmitButtonDTO as a JSON object with the required strings "action"
 * and "title" and an optional "data" object. fromJson matches keys by their index in options,
 * collects the values into locals, skips unknown keys and builds the DTO after the closing brace.
 * toJson casts the value and writes the three members in that same order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryDTO_SubmitButtonDTOJsonAdapter(moshi: Moshi): JsonAdapter<Any>() {
  val options: JsonReader.Options = JsonReader.Options.of("action", "title", "data")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  /**
   * Values inside data are decoded by the adapter Moshi supplies for Any, so nested JSON arrives
   * as plain maps, lists, strings, booleans and numbers as Double.
   */
  val dataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): Any? {
    var action: String? = null
    var title: String? = null
    var data: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Unlike action and title, an explicit null here is kept, and an absent key also leaves
        // data null.
        2 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryDTO.SubmitButtonDTO(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val dto = value as EntryDTO.SubmitButtonDTO
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, dto.action)
    writer.name("title")
    stringAdapter.toJson(writer, dto.title)
    writer.name("data")
    // A null data is passed to dataAdapter unchanged, so how it is written depends on that adapter
    // and on the writer.
    dataAdapter.toJson(writer, dto.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EntryDTO.SubmitButtonDTO)"
}
