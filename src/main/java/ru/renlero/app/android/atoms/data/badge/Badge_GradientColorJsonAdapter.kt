/*
 * Converts Badge.GradientColor to and from a JSON object with Moshi, and both color strings are
 * required. One String adapter reads and writes both startColor and endColor. fromJson matches
 * names against options by index and skips any others. It checks for missing keys only after
 * endObject, and toJson writes startColor and then endColor.
 */
package ru.renlero.app.android.atoms.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class Badge_GradientColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Badge.GradientColor>() {
  /**
   * Index 0 is "startColor" and index 1 is "endColor", which matches the when branches.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("startColor", "endColor")

  /**
   * A single adapter serves both fields, since both are non-null strings.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "startColor")

  override fun fromJson(reader: JsonReader): Badge.GradientColor {
    var startColor: String? = null
    var endColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // An unknown name has its whole value skipped, nested objects included, before the loop
        // goes on.
        reader.skipValue()
      }
      0 -> {
        // A JSON null fails at once, and a repeated key overwrites the earlier value.
        startColor = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("startColor", "startColor", reader)
      }
      1 -> {
        endColor = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("endColor", "endColor", reader)
      }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both keys are missing the startColor error is the
    // one thrown.
    return Badge.GradientColor(
        startColor = startColor ?: throw Util.missingProperty("startColor", "startColor",
            reader),
        endColor = endColor ?: throw Util.missingProperty("endColor", "endColor", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Badge.GradientColor?) {
    // A null value needs the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("startColor")
    stringAdapter.toJson(writer, value_.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, value_.endColor)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 19 + 1 = 41, the exact length of the label.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Badge.GradientColor").append(')') }
}
