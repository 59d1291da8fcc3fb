/*
 * Maps a JSON object with the keys permission and analyticTag to and from a BravaViaBiometryDTO,
 * passing each field to an adapter fetched once from the Moshi instance at construction. Reading
 * matches each name against a fixed option table, decodes known values through the field adapters
 * and skips unknown ones. It only builds the result once both fields were seen. Writing emits the
 * same two keys in the same order.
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
class BravaViaActionDTO_BravaViaDataDTO_BravaViaBiometryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO>() {
    /**
     * The positions here are the indexes that selectName returns and that the when in fromJson
     * branches on, so the two lists must change together.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("permission", "analyticTag")

    val permissionAdapter: JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO> =
        moshi.adapter(
            BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO::class.java,
            emptySet(),
            "permission"
        )

    val analyticTagAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "analyticTag"
        )

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO {
        var permission: BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO.PermissionDTO? = null
        var analyticTag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once, while an absent key only fails after endObject;
                    // if the key repeats, the last value wins.
                    permission = permissionAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "permission", "permission", reader
                        )
                }
                1 -> {
                    analyticTag = analyticTagAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "analyticTag", "analyticTag", reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name, so a nested object
                    // under an unknown key is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (permission == null) throw missingProperty(
            "permission", "permission", reader
        )

        if (analyticTag == null) throw missingProperty(
            "analyticTag", "analyticTag", reader
        )

        return BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO(permission, analyticTag)
    }

    override fun toJson(
        writer: JsonWriter, value_: BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("permission")
        permissionAdapter.toJson(writer, value_.permission)
        writer.name("analyticTag")
        analyticTagAdapter.toJson(writer, value_.analyticTag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO)"
}
