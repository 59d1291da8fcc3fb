/*
 * Converts the timer to and from JSON with Moshi. duration uses an Int adapter, repeatMsg a String
 * adapter, and the button the ActionButton type's own adapter. The JSON key smsFallbackButton maps
 * to the Kotlin property button in both directions. Reading requires only duration; the other two
 * stay null when their keys are absent. Writing always emits all three keys, passing through
 * whatever each property holds.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpDTO_TimerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpDTO.Timer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "repeatMsg",
      "smsFallbackButton")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "repeatMsg")

  private val actionButtonAdapter: JsonAdapter<OtpDTO.Timer.ActionButton> =
      moshi.adapter(OtpDTO.Timer.ActionButton::class.java, emptySet(), "smsFallbackButton")

  public override fun toString(): String = "GeneratedJsonAdapter(OtpDTO.Timer)"

  public override fun fromJson(reader: JsonReader): OtpDTO.Timer {
    var duration: Int? = null
    var repeatMsg: String? = null
    var button: OtpDTO.Timer.ActionButton? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for duration throws immediately, while a missing duration key throws only
        // after endObject below.
        0 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        1 -> repeatMsg = stringAdapter.fromJson(reader)
        2 -> button = actionButtonAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpDTO.Timer(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        repeatMsg = repeatMsg,
        button = button
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpDTO.Timer?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("repeatMsg")
    stringAdapter.toJson(writer, value_.repeatMsg)
    // The property button is written under smsFallbackButton, so that index 2 in fromJson reads it
    // back.
    writer.name("smsFallbackButton")
    actionButtonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }
}
