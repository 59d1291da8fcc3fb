/*
 * Reads and writes AvatarDTO as a JSON object with the keys image, initials and icon. fromJson
 * walks the object once and matches each name against options by index, so the order of names in
 * options must match the when branches. Unknown keys are skipped. Every field is nullable, so a
 * missing key or a JSON null leaves that field null and no key is required.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrossAppModalDTO_ModalDTO_AvatarDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossAppModalDTO.ModalDTO.AvatarDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "initials", "icon")

    /**
     * One String adapter serves all three fields because they share the same type and have no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "image"
            )

    /**
     * The capacity 57 is the exact length of the resulting text: 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CrossAppModalDTO.ModalDTO.AvatarDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CrossAppModalDTO.ModalDTO.AvatarDTO {
        var image: String? = null
        var initials: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, or -1 if there is no match;
            // for example, "initials" gives 1.
            when (reader.selectName(options)) {
                0 -> {
                    image = stringAdapter.fromJson(reader)
                }
                1 -> {
                    initials = stringAdapter.fromJson(reader)
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CrossAppModalDTO.ModalDTO.AvatarDTO(
            image = image,
            initials = initials,
            icon = icon
        )
    }

    /**
     * A null value is refused rather than written, and keys are written in the fixed order image,
     * initials, icon.
     */
    override fun toJson(writer: JsonWriter, value: CrossAppModalDTO.ModalDTO.AvatarDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("initials")
        stringAdapter.toJson(writer, value.initials)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
