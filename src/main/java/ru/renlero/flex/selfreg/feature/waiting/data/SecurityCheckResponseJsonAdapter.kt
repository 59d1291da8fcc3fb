/*
 * Converts SecurityCheckResponse to and from a JSON object with a single known key, status. An
 * ApprovalStatus adapter obtained from Moshi turns the status value into a typed value, so this
 * class does no enum mapping itself. Unknown keys are skipped. If status is absent, or the
 * delegate yields null, fromJson throws rather than build a response.
 */
package ru.renlero.flex.selfreg.feature.waiting.data

import approval.ApprovalStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SecurityCheckResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecurityCheckResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<ApprovalStatus> = moshi.adapter(ApprovalStatus::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): SecurityCheckResponse {
    var status: ApprovalStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is status, the only entry in options, and -1 means the name was not recognized.
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object has been read, so a status anywhere in the object
    // is found; if status repeats, its last value is kept.
    return SecurityCheckResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecurityCheckResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SecurityCheckResponse").append(')')
    }
}
