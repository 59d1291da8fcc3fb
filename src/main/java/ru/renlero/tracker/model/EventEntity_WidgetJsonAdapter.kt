/*
 * Converts EventEntity.Widget to and from a JSON object with twenty nullable string, long and int
 * properties. fromJson matches each key against a fixed name table, decodes its value with one of
 * three shared adapters, and clears that key's bit in a mask. When all twenty keys were seen, it
 * calls the constructor directly. Otherwise it passes the mask to the Kotlin default-argument
 * constructor, which it finds by reflection once and caches. toJson writes every property under
 * its own key in table order.
 */
package ru.renlero.tracker.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JsonAdapter for [EventEntity.Widget]. */
public class EventEntity_WidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventEntity.Widget>() {
  /**
   * Each name's position is the branch number in fromJson, so reordering or inserting names here
   * means renumbering the branches and the mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "vertical",
      "component", "version", "id", "revisionId", "configId", "config_revisionId", "index",
      "sliceType", "sliceId", "sliceIndex", "originName", "originVertical", "originComponent",
      "originVersion", "configDtId", "dtName", "timeSpent")

  /**
   * One String adapter is shared by all nine string properties; the "type" argument only names it
   * for Moshi's messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The boxed Long type lets this adapter accept and return null, and it is reused for all seven
   * long properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

  /**
   * Holds the reflective constructor after its first lookup; the volatile field makes a stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<EventEntity.Widget>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventEntity.Widget").append(')') }

  override fun fromJson(reader: JsonReader): EventEntity.Widget {
    var type: String? = null
    var name: String? = null
    var vertical: String? = null
    var component: String? = null
    var version: Long? = null
    var id: Long? = null
    var revisionId: Long? = null
    var configId: Long? = null
    var config_revisionId: Long? = null
    var index: Int? = null
    var sliceType: String? = null
    var sliceId: Long? = null
    var sliceIndex: Int? = null
    var originName: String? = null
    var originVertical: String? = null
    var originComponent: String? = null
    var originVersion: Int? = null
    var configDtId: Long? = null
    var dtName: String? = null
    var timeSpent: Int? = null
    // Bit n stands for the property at index n of options. All bits start set, meaning "use the
    // default", and each key read clears its bit, even when its value is null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value; its bit is already cleared, so
      // the mask does not change.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          vertical = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          component = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          version = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          revisionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          configId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          config_revisionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          sliceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          sliceId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          sliceIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          originName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          originVertical = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          originComponent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          originVersion = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          configDtId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          dtName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          timeSpent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x100000 is -1 with the low twenty bits cleared, so every key was present. If only type and
    // timeSpent came, mask0 is -0x80002 (-524290), so bits 1 through 18 stay set and those
    // eighteen properties take their declared defaults.
    return if (mask0 == -0x100000) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      EventEntity.Widget(
        type = type,
        name = name,
        vertical = vertical,
        component = component,
        version = version,
        id = id,
        revisionId = revisionId,
        configId = configId,
        config_revisionId = config_revisionId,
        index = index,
        sliceType = sliceType,
        sliceId = sliceId,
        sliceIndex = sliceIndex,
        originName = originName,
        originVertical = originVertical,
        originComponent = originComponent,
        originVersion = originVersion,
        configDtId = configDtId,
        dtName = dtName,
        timeSpent = timeSpent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker (this path is slower and should be avoided)
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
          // The parameter types list the twenty properties in constructor order, then the
          // primitive int mask and the marker type; a mismatch here makes getDeclaredConstructor
          // throw NoSuchMethodException.
          constructorRef = EventEntity.Widget::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      // The values are passed in the same order as the types above, followed by mask0 and a null
      // marker argument.
      return constructorRef.newInstance(
      type,
      name,
      vertical,
      component,
      version,
      id,
      revisionId,
      configId,
      config_revisionId,
      index,
      sliceType,
      sliceId,
      sliceIndex,
      originName,
      originVertical,
      originComponent,
      originVersion,
      configDtId,
      dtName,
      timeSpent,
      mask0,
      null
      )
    }
  }

  /**
   * A null Widget is rejected rather than written as JSON null; callers that need null must use
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: EventEntity.Widget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether the writer then emits null or
    // drops the name depends on its serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("vertical")
    nullableStringAdapter.toJson(writer, value_.vertical)
    writer.name("component")
    nullableStringAdapter.toJson(writer, value_.component)
    writer.name("version")
    nullableLongAdapter.toJson(writer, value_.version)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("revisionId")
    nullableLongAdapter.toJson(writer, value_.revisionId)
    writer.name("configId")
    nullableLongAdapter.toJson(writer, value_.configId)
    writer.name("config_revisionId")
    nullableLongAdapter.toJson(writer, value_.config_revisionId)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("sliceType")
    nullableStringAdapter.toJson(writer, value_.sliceType)
    writer.name("sliceId")
    nullableLongAdapter.toJson(writer, value_.sliceId)
    writer.name("sliceIndex")
    nullableIntAdapter.toJson(writer, value_.sliceIndex)
    writer.name("originName")
    nullableStringAdapter.toJson(writer, value_.originName)
    writer.name("originVertical")
    nullableStringAdapter.toJson(writer, value_.originVertical)
    writer.name("originComponent")
    nullableStringAdapter.toJson(writer, value_.originComponent)
    writer.name("originVersion")
    nullableIntAdapter.toJson(writer, value_.originVersion)
    writer.name("configDtId")
    nullableLongAdapter.toJson(writer, value_.configDtId)
    writer.name("dtName")
    nullableStringAdapter.toJson(writer, value_.dtName)
    writer.name("timeSpent")
    nullableIntAdapter.toJson(writer, value_.timeSpent)
    writer.endObject()
  }
}
