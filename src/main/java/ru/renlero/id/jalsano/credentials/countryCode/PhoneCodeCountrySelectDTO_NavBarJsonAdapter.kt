/*
 * Converts the navigation bar object, which carries only a title, between JSON and its data class.
 * Reading accepts unknown keys by skipping them and keeps the last title if the key repeats. A
 * null title fails at once; an absent one fails only after the object is closed. Writing refuses a
 * null value and emits just the title key.
 */
package ru.renlero.id.jalsano.credentials.countryCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PhoneCodeCountrySelectDTO_NavBarJsonAdapter(moshi: Moshi) :
        JsonAdapter<PhoneCodeCountrySelectDTO.NavBar>() {

  /**
   * selectName returns 0 for title and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The capacity of 54 equals the exact length of the built text.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PhoneCodeCountrySelectDTO.NavBar").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneCodeCountrySelectDTO.NavBar {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title is non-null.
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneCodeCountrySelectDTO.NavBar(
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhoneCodeCountrySelectDTO.NavBar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
