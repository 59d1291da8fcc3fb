/*
 * Reads and writes a MobileIdCurtain.Button as a JSON object with a single string key, title,
 * using a String adapter fetched from Moshi at construction. Unknown keys are skipped, and a
 * missing or null title makes reading fail.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER
 */
class BravaViaActionDTO_BravaViaDataDTO_MobileIdCurtain_ButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("title")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button {
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName yields only 0 or -1, so these two branches cover every
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    // If title appears twice, the second value replaces the first; a null in
                    // either place throws.
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title", "title", reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches this point with title still null and is rejected here.
        if (title == null) throw missingProperty(
            "title", "title", reader
        )

        return BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button(title)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button?
    ) {
        // A null button is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button)"
}
