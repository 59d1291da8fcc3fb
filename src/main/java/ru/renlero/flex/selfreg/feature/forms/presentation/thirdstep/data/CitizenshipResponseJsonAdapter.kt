/*
 * Converts between a JSON object holding a "citizenships" array and CitizenshipResponse. Unknown
 * keys are skipped, the array is decoded by a Moshi list adapter for Citizenship elements, and the
 * response is built only after the object closes. toJson writes the same one-key object back.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse.Citizenship
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class CitizenshipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CitizenshipResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("citizenships")

  /**
   * The element type is non-null Citizenship; the adapter the Moshi instance resolves for
   * Citizenship decides how each entry is read. The last argument names the field in lookup
   * errors.
   */
  private val citizenshipsAdapter: JsonAdapter<List<Citizenship>> = moshi.adapter(Types.newParameterizedType(List::class.java, Citizenship::class.java), emptySet(), "citizenships")

  public override fun toJson(writer: JsonWriter, value_: CitizenshipResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("citizenships")
    this.citizenshipsAdapter.toJson(writer, value_.citizenships)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CitizenshipResponse {
    reader.beginObject()
    var citizenships: List<Citizenship>? = null
    // A repeated "citizenships" key is decoded again, and the later array replaces the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          citizenships = this.citizenshipsAdapter.fromJson(reader)
          if (citizenships == null) {
            throw Util.unexpectedNull("citizenships", "citizenships", reader)
          }
        }
      }
    }
    reader.endObject()
    // An absent key fails here with missingProperty, while an explicit null was already caught
    // above. An empty array passes and yields an empty list.
    if (citizenships == null) {
      throw Util.missingProperty("citizenships", "citizenships", reader)
    }
    return CitizenshipResponse(
        citizenships
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "CitizenshipResponse" +
        ')'
  }
}
