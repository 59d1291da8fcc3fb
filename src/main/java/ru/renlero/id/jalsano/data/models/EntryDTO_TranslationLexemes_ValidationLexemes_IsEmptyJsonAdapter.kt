/*
 * Converts EntryDTO.TranslationLexemes.ValidationLexemes.IsEmpty to and from a JSON object of
 * three required strings: "email", "phone" and "password". fromJson reads each known key through
 * one shared String adapter, keeps the last value if a key repeats and skips unknown keys. It
 * builds the object after endObject so that every field can be checked. toJson writes the three
 * members in the fixed order email, phone, password.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTO_TranslationLexemes_ValidationLexemes_IsEmptyJsonAdapter(moshi: Moshi):
    JsonAdapter<Any>() {
  val options: JsonReader.Options = JsonReader.Options.of("email", "phone", "password")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): Any? {
    var email: String? = null
    var phone: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"phone":"a","email":"b","x":0,"password":"c"} gives the indices 1, 0, -1 and
      // 2, so the order of keys in the input does not matter.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in order, so when several are missing the error names email first.
    return EntryDTO.TranslationLexemes.ValidationLexemes.IsEmpty(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val empty = value as EntryDTO.TranslationLexemes.ValidationLexemes.IsEmpty
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, empty.email)
    writer.name("phone")
    stringAdapter.toJson(writer, empty.phone)
    writer.name("password")
    stringAdapter.toJson(writer, empty.password)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(EntryDTO.TranslationLexemes.ValidationLexemes.IsEmpty)"
}
