/*
 * Converts between a JSON object with a single "list" key and HireObjectsResponse. fromJson walks
 * the object's keys, hands the "list" value to a Moshi-supplied list adapter, and builds the
 * response only after the object is closed. toJson writes the same one-key shape back. Each
 * element is read by whatever adapter the Moshi instance resolves for HireObject.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse.HireObject
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class HireObjectsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HireObjectsResponse>() {
  /**
   * Name table for selectName, which returns 0 for "list" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Elements are declared nullable, so a null entry inside the array is kept as null, while the
   * list itself must be present. The last argument names the field in adapter lookup errors.
   */
  private val listAdapter: JsonAdapter<List<HireObject?>> = moshi.adapter(Types.newParameterizedType(List::class.java, HireObject::class.java), emptySet(), "list")

  public override fun toJson(writer: JsonWriter, value_: HireObjectsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    this.listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): HireObjectsResponse {
    reader.beginObject()
    var list: List<HireObject?>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = this.listAdapter.fromJson(reader)
          // A JSON null here fails with unexpectedNull, while an absent key fails after the loop
          // with missingProperty, so the two errors tell the cases apart.
          if (list == null) {
            throw Util.unexpectedNull("list", "list", reader)
          }
        }
      }
    }
    reader.endObject()
    if (list == null) {
      throw Util.missingProperty("list", "list", reader)
    }
    return HireObjectsResponse(
        list
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "HireObjectsResponse" +
        ')'
  }
}
