/*
 * Converts between a JSON object with "id" and "title" and CitizenshipResponse.Citizenship, both
 * keys being required. fromJson accepts keys in any order and skips unknown ones. It then checks
 * id before title, so when both are missing the error names "id". toJson writes id, then title.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse.Citizenship
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class CitizenshipResponse_CitizenshipJsonAdapter(moshi: Moshi) : JsonAdapter<Citizenship>() {
  /**
   * Index 0 is "id" and index 1 is "title"; any other key gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun toJson(writer: JsonWriter, value_: Citizenship?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("title")
    this.titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Citizenship {
    reader.beginObject()
    var id: Long? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.idAdapter.fromJson(reader)
          // A present-but-null value fails here with unexpectedNull; an absent key is reported
          // after the loop with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = this.titleAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
      }
    }
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    // A non-null copy taken after the check, so the constructor receives a plain Long.
    val id_: Long = id
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    return Citizenship(
        id_,
        title
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "CitizenshipResponse.Citizenship" +
        ')'
  }
}
