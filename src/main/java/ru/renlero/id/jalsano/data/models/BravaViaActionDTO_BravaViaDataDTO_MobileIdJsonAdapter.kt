/*
 * Converts a MobileId value to and from a JSON object with the keys mobileIdUrl, continueAction,
 * continueTimeout and trackingAction, using adapters fetched from Moshi once at construction.
 * fromJson collects each key into a local in whatever order the keys arrive, and only after the
 * closing brace builds the object. This lets it tell a key sent as null, which fails at once, from
 * a key never sent, which fails at the end. The first three keys are required, while
 * trackingAction may be null or absent.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BravaViaActionDTO_BravaViaDataDTO_MobileIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.MobileId>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson: mobileIdUrl is 0 and trackingAction is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobileIdUrl", "continueAction",
      "continueTimeout", "trackingAction")

  /**
   * Shared by both required String keys, mobileIdUrl and continueAction.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mobileIdUrl")

  private val continueTimeoutAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "continueTimeout")

  private val trackingActionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trackingAction")

  public override fun fromJson(reader: JsonReader): BravaViaActionDTO.BravaViaDataDTO.MobileId {
    var mobileIdUrl: String? = null
    var continueAction: String? = null
    var continueTimeout: Long? = null
    var trackingAction: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding a JSON null fails here; a repeated key simply overwrites the
        // earlier value.
        0 -> mobileIdUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mobileIdUrl", "mobileIdUrl", reader)
        1 -> continueAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("continueAction", "continueAction", reader)
        2 -> continueTimeout = continueTimeoutAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("continueTimeout", "continueTimeout", reader)
        3 -> trackingAction = trackingActionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and fails here, so
    // {"mobileIdUrl":"u","continueAction":"c"} fails on continueTimeout.
    return BravaViaActionDTO.BravaViaDataDTO.MobileId(
        mobileIdUrl = mobileIdUrl ?: throw Util.missingProperty("mobileIdUrl", "mobileIdUrl",
            reader),
        continueAction = continueAction ?: throw Util.missingProperty("continueAction",
            "continueAction", reader),
        continueTimeout = continueTimeout ?: throw Util.missingProperty("continueTimeout",
            "continueTimeout", reader),
        trackingAction = trackingAction
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BravaViaActionDTO.BravaViaDataDTO.MobileId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileIdUrl")
    stringAdapter.toJson(writer, value_.mobileIdUrl)
    writer.name("continueAction")
    stringAdapter.toJson(writer, value_.continueAction)
    writer.name("continueTimeout")
    continueTimeoutAdapter.toJson(writer, value_.continueTimeout)
    writer.name("trackingAction")
    trackingActionAdapter.toJson(writer, value_.trackingAction)
    writer.endObject()
  }

  /**
   * An initial capacity of 66 fits the 64-character result.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("BravaViaActionDTO.BravaViaDataDTO.MobileId")
      append(')')
    }
}
