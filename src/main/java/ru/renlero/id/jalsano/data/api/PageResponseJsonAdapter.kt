/*
 * Reads and writes PageResponse<T> as an object with a single "data" key. The payload's adapter
 * comes from Moshi for the concrete type argument passed in types. fromJson ignores unknown keys
 * and requires "data" to be both present and non-null. toJson delegates the payload to that same
 * adapter.
 */
package ru.renlero.id.jalsano.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class PageResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PageResponse<T>>() {
  init {
    // Exactly one Type is needed, matching the single type parameter T; any other count throws
    // IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(PageResponse)"

  override fun fromJson(reader: JsonReader): PageResponse<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "data" fails immediately, even though the adapter's type allows null.
          data = dAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, data is still null and a missing-property error is thrown.
    return PageResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PageResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
