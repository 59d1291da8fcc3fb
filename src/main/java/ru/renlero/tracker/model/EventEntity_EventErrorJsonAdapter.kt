/*
 * Converts EventError values to and from JSON objects with the keys type, code, title and context,
 * each read and written as a nullable string through one shared Moshi adapter. While reading, a
 * bit mask records which keys appeared. When all four did, the primary constructor is called
 * directly; otherwise a reflective constructor that also takes the mask and a marker is looked up
 * once, cached and reused.
 */
package ru.renlero.tracker.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.tracker.model.EventEntity.EventError

/**
 * GeneratedJsonAdapter for [EventEntity.EventError].
 */
public class EventEntity_EventErrorJsonAdapter(moshi: Moshi) : JsonAdapter<EventError>() {
  /**
   * selectName returns the index of a name in this list, so the when branches and mask bits below
   * must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "code", "title", "context")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Volatile so a constructor found on one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventError>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EventEntity.EventError").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): EventError {
    var type: String? = null
    var code: String? = null
    var title: String? = null
    var context: String? = null
    // Starts with all bits set, and each key read clears its bit (type 1, code 2, title 4, context
    // 8). With all four present the mask is 0xfffffff0; if title is missing, its bit stays set,
    // giving 0xfffffff4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          context = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties were read, so the primary constructor can be used directly.
    return if (mask0 == 0xfffffff0.toInt()) EventError(type, code, title, context) else {
      val localConstructor: Constructor<EventError> = this.constructorRef ?:
          EventError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask make this constructor use the declared defaults for those parameters
      // instead of the null passed here.
      localConstructor.newInstance(
          type,
          code,
          title,
          context,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("context")
    nullableStringAdapter.toJson(writer, value_.context)
    writer.endObject()
  }
}
