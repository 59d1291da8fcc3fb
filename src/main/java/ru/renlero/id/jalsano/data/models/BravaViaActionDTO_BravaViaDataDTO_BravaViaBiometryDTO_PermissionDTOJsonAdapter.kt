/*
 * Maps a JSON object with string fields title and subtitle to and from a PermissionDTO. One String
 * adapter from Moshi serves both fields. Reading requires both keys to be present and non-null,
 * and unknown keys are ignored.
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
class BravaViaActionDTO_BravaViaDataDTO_BravaViaBiometryDTO_PermissionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle")

    /**
     * Serves both title and subtitle, for reading and writing, even though it is requested under
     * the name title.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO {
        var title: String? = null
        var subtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 for title, 1 for subtitle and -1 for any other name, including names that
            // differ only in case.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated title key overwrites the earlier value, so only the last
                    // occurrence reaches the constructor.
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title", "title", reader
                        )
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "subtitle", "subtitle", reader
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

        // For input {"title":"A"} the loop finishes cleanly and this check passes, and the
        // subtitle check below throws.
        if (title == null) throw missingProperty(
            "title", "title", reader
        )

        if (subtitle == null) throw missingProperty(
            "subtitle", "subtitle", reader
        )

        return BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO(title, subtitle)
    }

    override fun toJson(
        writer: JsonWriter, value_: BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Fields are written in a fixed order, so a value read from {"subtitle":"B","title":"A"}
        // is written back with title first.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO)"
}
