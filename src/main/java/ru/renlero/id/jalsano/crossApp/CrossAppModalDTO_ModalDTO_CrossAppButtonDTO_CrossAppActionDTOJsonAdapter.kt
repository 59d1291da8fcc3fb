/*
 * Converts between CrossAppActionDTO and a JSON object whose only field is a required string
 * "link", using Moshi's streaming reader and writer. fromJson collects the field while scanning
 * the object and checks for it only after the object is closed, while toJson writes it back under
 * the same name.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrossAppModalDTO_ModalDTO_CrossAppButtonDTO_CrossAppActionDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO>() {
  /**
   * Index 0 of these options is "link", matching the first branch in fromJson; selectName returns
   * -1 for any other name.
   */
  val options: JsonReader.Options = JsonReader.Options.of("link")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  override fun fromJson(reader: JsonReader): CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO {
    reader.beginObject()
    var link: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of counting as absent; if "link" appears
        // twice, the later value overwrites the earlier.
        0 -> link = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with link still null means the key never appeared, so missingProperty
    // throws.
    return CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO").append(')') }
}
