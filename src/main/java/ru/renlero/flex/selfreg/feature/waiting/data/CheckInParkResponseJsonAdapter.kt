/*
 * Converts CheckInParkResponse to and from a JSON object whose only known key is partnerID.
 * fromJson goes through the object's names one by one and matches each against a one-entry options
 * table. A String adapter obtained from Moshi reads the matching value, and any other key is
 * skipped. The object is built only after endObject, so a missing or null partnerID throws instead
 * of producing a response.
 */
package ru.renlero.flex.selfreg.feature.waiting.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckInParkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckInParkResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("partnerID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerID")

  override fun fromJson(reader: JsonReader): CheckInParkResponse {
    var partnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 when the name equals partnerID and -1 for any other name, so the when
      // covers every outcome.
      when (reader.selectName(options)) {
        0 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerID",
            "partnerID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so extra server
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // partnerId is still null here only if the key never appeared; if the key repeats, the last
    // value wins.
    return CheckInParkResponse(
        partnerID = partnerId ?: throw Util.missingProperty("partnerID", "partnerID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInParkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerID")
    stringAdapter.toJson(writer, value_.partnerID)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckInParkResponse").append(')')
    }
}
