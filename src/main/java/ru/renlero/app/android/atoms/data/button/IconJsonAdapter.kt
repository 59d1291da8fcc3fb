/*
 * Converts an Icon to and from a JSON object with the keys "image" and "tintColor", using String
 * adapters taken from the supplied Moshi. Reading matches each key against options by index and
 * skips unknown keys. It requires image to be present and non-null, while tintColor may be missing
 * or null. Writing emits both keys every time.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class IconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Icon>() {
  /**
   * The index of each name here is the case number in fromJson: 0 means image and 1 means
   * tintColor.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("image", "tintColor")

  public val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * This is the same String lookup as for image, but typed as nullable, so a JSON null or an
   * absent tintColor becomes null.
   */
  public val tintColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tintColor")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Icon").append(')') 
  }

  public override fun fromJson(reader: JsonReader): Icon {
    var image: String? = null
    var tintColor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for image fails at this point; a missing image key is caught after the
        // loop instead.
        0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        1 -> tintColor = tintColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its value are consumed, so the next hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"tintColor":"x"} ends the loop with image still null and throws here.
    return Icon(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        tintColor = tintColor,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Icon?) {
    // A null Icon is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("tintColor")
    tintColorAdapter.toJson(writer, value.tintColor)
    writer.endObject()
  }
}
