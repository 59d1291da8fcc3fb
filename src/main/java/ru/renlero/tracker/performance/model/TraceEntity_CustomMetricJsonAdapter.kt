/*
 * Converts TraceEntity.CustomMetric to and from a JSON object with the keys "metric", "name" and
 * "value" using Moshi. fromJson collects the fields into locals and uses a bit mask to record
 * whether "value" appeared. It then builds the object with the primary constructor, or, if "value"
 * was absent, with a reflective defaults constructor that is looked up once and cached. toJson
 * writes the three keys in a fixed order.
 */
package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TraceEntity_CustomMetricJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TraceEntity.CustomMetric>() {
  /**
   * Option indices 0, 1 and 2 must match the branches in fromJson, so the key order here matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metric", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "metric")

  /**
   * This adapter is for the primitive double type, so a JSON null for "value" reaches the
   * unexpectedNull throw below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "value")

  /**
   * Volatile lets a constructor cached by one thread be seen by others; if two threads race, both
   * just look it up.
   */
  @Volatile
  private var constructorRef: Constructor<TraceEntity.CustomMetric>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TraceEntity.CustomMetric").append(')') }

  override fun fromJson(reader: JsonReader): TraceEntity.CustomMetric {
    var metric: String? = null
    var name: String? = null
    var value_: Double = 0.0
    // Every bit starts set; bit 2 (0x4) stands for "value" and is cleared once that key is read.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          metric = stringAdapter.fromJson(reader)
          if (metric == null) {
            throw Util.unexpectedNull("metric", "metric", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
          // With "value" present, the mask becomes -1 and not 4, which is -5 (0xfffffffb), and
          // that selects the direct constructor path.
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values rather than failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly
    if (mask1 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TraceEntity.CustomMetric(
        metric = metric ?: throw Util.missingProperty("metric", "metric", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_
      )
    }

    // Otherwise the synthetic defaults constructor fills in the properties left out of the JSON
    val localConstructorRef = constructorRef
    val constructor: Constructor<TraceEntity.CustomMetric>
    if (localConstructorRef == null) {
      // The signature is the three properties followed by the int mask and the marker type; a null
      // is passed for the marker.
      constructor = TraceEntity.CustomMetric::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Double::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
    } else {
      constructor = localConstructorRef
    }
    // The mask tells the constructor to use the default for "value" where bit 2 is still set; a
    // missing metric or name still throws because neither has a default.
    return constructor.newInstance(
      metric ?: throw Util.missingProperty("metric", "metric", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      value_,
      mask1,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TraceEntity.CustomMetric?) {
    // Null objects are rejected here; nullSafe() handles them before this adapter is called.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("metric")
    stringAdapter.toJson(writer, value_.metric)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)

    writer.endObject()
  }
}
