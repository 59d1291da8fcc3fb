/*
 * Reads and writes CommonControlSettings as a JSON object with the keys action, trackingInfo and
 * testInfo, passing each value to a nested adapter taken from Moshi at construction. fromJson
 * records in a bit mask which keys appeared. It calls the plain constructor when all three did,
 * and otherwise the reflective default-arguments constructor.
 */
package ru.renlero.app.android.atoms.data.controls

import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommonControlSettingsJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<CommonControlSettings>() {
  /**
   * The order sets the indices selectName returns: 0 action, 1 trackingInfo, 2 testInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "trackingInfo", "testInfo")

  private val actionAdapter: JsonAdapter<AtomActionDTO> = moshi.adapter(AtomActionDTO::class.java,
      emptySet(), "action")

  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

  private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java,
      emptySet(), "testInfo")

  @Volatile
  private var cachedConstructor: Constructor<CommonControlSettings>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CommonControlSettings").append(')')
    }

  override fun fromJson(reader: JsonReader): CommonControlSettings {
    // All bits start set, and each key read clears its own bit; bits still set tell the
    // default-arguments constructor to use that parameter's default.
    var mask0 = -1
    var action: AtomActionDTO? = null
    var trackingInfo: Map<String, TrackingInfoDTO>? = null
    var testInfo: TestInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          action = actionAdapter.fromJson(reader)
          // A key given as JSON null still clears its bit, so the null is kept rather than
          // replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          trackingInfo = trackingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          testInfo = testInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are cleared. With only action present the mask is 0xfffffffe,
    // so trackingInfo and testInfo take their defaults through the constructor below.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommonControlSettings(
          action = action,
          trackingInfo = trackingInfo,
          testInfo = testInfo
      )
    } else {
      val localConstructor = this.cachedConstructor ?:
          CommonControlSettings::class.java.getDeclaredConstructor(AtomActionDTO::class.java,
              Map::class.java, TestInfo::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The arguments are the three values, then the mask, then null for the marker parameter.
      localConstructor.newInstance(
          action,
          trackingInfo,
          testInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommonControlSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("trackingInfo")
    trackingInfoAdapter.toJson(writer, value_.trackingInfo)
    writer.name("testInfo")
    testInfoAdapter.toJson(writer, value_.testInfo)
    writer.endObject()
  }
}
