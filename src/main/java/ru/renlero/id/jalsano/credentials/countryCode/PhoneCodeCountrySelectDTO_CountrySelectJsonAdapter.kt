/*
 * Converts one country entry between JSON and its data class, matching keys by index in a fixed
 * option list and skipping unknown keys. Title and link must be present and non-null. isSelected
 * may be omitted; a bitmask records that, and a reflective call to Kotlin's default-argument
 * constructor then fills in false. Writing always emits all three keys.
 */
package ru.renlero.id.jalsano.credentials.countryCode

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PhoneCodeCountrySelectDTO_CountrySelectJsonAdapter(moshi: Moshi) :
        JsonAdapter<PhoneCodeCountrySelectDTO.CountrySelect>() {

  /**
   * The key order fixes the indices selectName returns: 0 is title, 1 is link, 2 is isSelected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  /**
   * It is looked up on the first use of the defaults path and then cached; racing threads may each
   * look it up, but they store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<PhoneCodeCountrySelectDTO.CountrySelect>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PhoneCodeCountrySelectDTO.CountrySelect").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneCodeCountrySelectDTO.CountrySelect {
    var title: String? = null
    var link: String? = null
    // This false is only a primitive placeholder argument; when the key is missing, the set mask
    // bit makes the constructor use the declared default instead.
    var isSelected: Boolean? = false
    // All bits set means every defaultable parameter is missing; bit 2, for isSelected, is the
    // only one ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title is non-null.
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        1 -> {
          // link is non-null.
          link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
        }
        2 -> {
          // isSelected is non-null.
          isSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSelected",
              "isSelected", reader)
          // A repeated key clears the same bit again, and the last value wins.
          mask = mask and 0b100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if isSelected is present, mask becomes ~0b100 and the plain constructor runs; for
    // {"title":"A","link":"b"} mask stays -1 and the else branch runs.
    return if (mask == 0b100.inv()) {
      PhoneCodeCountrySelectDTO.CountrySelect(
          title = title ?: throw missingProperty("title", "title", reader),
          link = link ?: throw missingProperty("link", "link", reader),
          isSelected = isSelected!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
      ?: PhoneCodeCountrySelectDTO.CountrySelect::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      // The trailing null fills the marker parameter, while mask tells the constructor which
      // arguments to replace with their defaults.
      localConstructor.newInstance(
          title ?: throw missingProperty("title", "title", reader),
          link ?: throw missingProperty("link", "link", reader),
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PhoneCodeCountrySelectDTO.CountrySelect?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
