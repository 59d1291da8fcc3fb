/*
 * Converts Badge.Accessory to and from a JSON object with Moshi. fromJson reads the object's names
 * one by one, matches each against options by index, and reads the value with a String adapter. It
 * builds the Accessory only after endObject, so a missing icon is found only once the whole object
 * has been read. toJson writes icon and then iconTintColor. icon is required and iconTintColor may
 * be null.
 */
package ru.renlero.app.android.atoms.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class Badge_AccessoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Badge.Accessory>() {
  /**
   * selectName returns 0 for "icon" and 1 for "iconTintColor", so the order here must match the
   * when branches below.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("icon", "iconTintColor")

  @JvmField
  val iconAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "icon")

  @JvmField
  val iconTintColorAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "iconTintColor")

  override fun fromJson(reader: JsonReader): Badge.Accessory {
    var icon: String? = null
    var iconTintColor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, both the name and its value are skipped so that the reader
      // stays aligned for the next hasNext.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // A JSON null for icon fails at once, and a repeated key keeps the last value.
      0 -> icon = iconAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("icon", "icon", reader)
      // iconTintColor takes null with no check.
      1 -> iconTintColor = iconTintColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // Reached with icon still null only when the "icon" key never appeared.
    val result = Badge.Accessory(
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          iconTintColor = iconTintColor,
          )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Badge.Accessory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("icon")
    // A null iconTintColor is passed on to the adapter as is.
    iconAdapter.toJson(writer, value_.icon)
    writer.name("iconTintColor")
    iconTintColorAdapter.toJson(writer, value_.iconTintColor)
    writer.endObject()
  }

  /**
   * The capacity is the label's exact length: 21 + 15 + 1 = 37 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Badge.Accessory").append(')') }
}
