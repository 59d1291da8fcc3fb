/*
 * Converts EntryDTO.TranslationLexemes to and from a JSON object holding one required
 * "validationLexemes" object. The nested object is passed whole to the ValidationLexemes adapter
 * obtained from Moshi. This adapter therefore only checks that the member is present and non-null,
 * skips any other keys, and emits the single member when writing.
 */
package ru.renlero.id.jalsano.data.models

import ru.renlero.id.jalsano.data.models.EntryDTO.TranslationLexemes.ValidationLexemes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTO_TranslationLexemesJsonAdapter(moshi: Moshi): JsonAdapter<Any>() {
  val options: JsonReader.Options = JsonReader.Options.of("validationLexemes")

  val validationLexemesAdapter: JsonAdapter<ValidationLexemes> = moshi.adapter(ValidationLexemes::class.java,
      emptySet(), "validationLexemes")

  override fun fromJson(reader: JsonReader): Any? {
    var validationLexemes: ValidationLexemes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key is caught only after the loop,
        // when the DTO is built.
        0 -> validationLexemes = validationLexemesAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("validationLexemes", "validationLexemes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryDTO.TranslationLexemes(
        validationLexemes = validationLexemes ?: throw
                  Util.missingProperty("validationLexemes", "validationLexemes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A value of any other type fails this cast with a ClassCastException before anything is
    // written.
    val lexemes = value as EntryDTO.TranslationLexemes
    writer.beginObject()
    writer.name("validationLexemes")
    validationLexemesAdapter.toJson(writer, lexemes.validationLexemes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EntryDTO.TranslationLexemes)"
}
