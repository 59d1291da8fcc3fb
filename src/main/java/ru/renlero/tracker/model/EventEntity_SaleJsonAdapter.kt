/*
 * Converts EventEntity.Sale to and from a JSON object with the keys id, productsIds, productNumber
 * and productChosenNumber, all nullable. fromJson reads the keys in any order through two shared
 * value adapters and records in a bitmask which keys appeared. If every key appeared, it calls the
 * constructor directly. Otherwise it calls the Kotlin default-argument constructor, which it finds
 * by reflection and caches in constructorRef. toJson writes all four keys back in a fixed order.
 */
package ru.renlero.tracker.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** JsonAdapter for [EventEntity.Sale]. */
public class EventEntity_SaleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventEntity.Sale>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productsIds",
      "productNumber", "productChosenNumber")

  /**
   * One Int adapter serves id, productNumber and productChosenNumber; the "id" argument only
   * labels it in Moshi's messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "productsIds")

  @Volatile
  private var constructorRef: Constructor<EventEntity.Sale>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EventEntity.Sale").append(')') }

  override fun fromJson(reader: JsonReader): EventEntity.Sale {
    var id: Int? = null
    var productsIds: List<Int>? = null
    var productNumber: Int? = null
    var productChosenNumber: Int? = null
    // Every bit starts set, and reading a key clears its bit, so any bit still set marks a
    // parameter that takes its declared default. A JSON null still clears the bit, so it overrides
    // the default with null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          productsIds = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          productNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          productChosenNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, which means all four keys were seen. If only id
    // and productsIds came, mask0 is -4, and the set bits 2 and 3 make productNumber and
    // productChosenNumber take their defaults.
    return if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      EventEntity.Sale(
        id = id,
        productsIds = productsIds,
        productNumber = productNumber,
        productChosenNumber = productChosenNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker (this path is slower and should be avoided)
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
          // Looked up only while the volatile cache is empty; threads racing here may each look it
          // up, and the last store wins. Integer.TYPE is the primitive mask parameter, and the
          // marker type ends the signature.
          constructorRef = EventEntity.Sale::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      return constructorRef.newInstance(
      id,
      productsIds,
      productNumber,
      productChosenNumber,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventEntity.Sale?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("productsIds")
    nullableListOfIntAdapter.toJson(writer, value_.productsIds)
    writer.name("productNumber")
    nullableIntAdapter.toJson(writer, value_.productNumber)
    writer.name("productChosenNumber")
    nullableIntAdapter.toJson(writer, value_.productChosenNumber)
    writer.endObject()
  }
}
