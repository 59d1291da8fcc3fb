/*
 * Maps PassportTypesResponse.PassportType to and from a JSON object with a required "id" (Long)
 * and "title" (String). fromJson gathers the fields into nullable locals in whatever order the
 * keys arrive. It builds the object only after endObject, so a field that never appeared is
 * reported as missing. toJson always writes id first, then title.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JsonAdapter за PassportTypesResponse.PassportType */
class PassportTypesResponse_PassportTypeJsonAdapter(moshi: Moshi) : JsonAdapter<PassportTypesResponse.PassportType>() {

    /**
     * Table positions match the when branches in fromJson: 0 is "id", 1 is "title", and -1 is any
     * other key.
     */
    private val options = JsonReader.Options.of("id", "title")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    override fun fromJson(reader: JsonReader): PassportTypesResponse.PassportType {
        var id: Long? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Key order is free: for {"title":"A","id":5}, title is filled on the first pass
                // and id on the second. An explicit null fails immediately.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before title, so when both are absent the reported missing property is
        // "id".
        return PassportTypesResponse.PassportType(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PassportTypesResponse.PassportType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        // Output order is fixed, whatever order the keys had when the object was read.
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        val string = StringBuilder(56).append("GeneratedJsonAdapter(PassportTypesResponse.PassportType)").toString()
        return string
    }
}
