/*
 * Converts IconTitleSubtitleCellDTO to and from JSON objects with Moshi. Each of the five fields
 * goes through its own adapter, and each adapter is built once in the constructor. fromJson
 * accepts keys in any order and builds the DTO only after the object is closed. title is the only
 * field that must be present and non-null. toJson always writes all five names in one fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.icon.IconDTO
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconTitleSubtitleCellDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconTitleSubtitleCellDTO>() {

    /**
     * fromJson's when branches rely on this index order (0 is preset, 4 is icon), so reordering
     * these names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "preset", "common", "title", "subtitle", "icon"
    )

    /**
     * The EnumNullFallback qualifier makes Moshi choose an adapter registered for that annotation
     * instead of its plain enum adapter.
     */
    private val presetAdapter = moshi.adapter<IconTitleSubtitleCellDTO.Preset>(
        IconTitleSubtitleCellDTO.Preset::class.java, setOf(EnumNullFallback()), "preset"
    )
    private val commonAdapter: JsonAdapter<CommonCellSettings?> =
        moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")
    private val titleAdapter: JsonAdapter<CommonAtomLabelDTO> =
        moshi.adapter(CommonAtomLabelDTO::class.java, emptySet(), "title")
    private val subtitleAdapter: JsonAdapter<CommonAtomLabelDTO?> =
        moshi.adapter(CommonAtomLabelDTO::class.java, emptySet(), "subtitle")
    private val iconAdapter: JsonAdapter<IconDTO?> = moshi.adapter(IconDTO::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): IconTitleSubtitleCellDTO {
        var preset: IconTitleSubtitleCellDTO.Preset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabelDTO? = null
        var subtitle: CommonAtomLabelDTO? = null
        var icon: IconDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not listed in options, and that name/value pair is
            // skipped, so unknown keys do not fail the parse.
            when (reader.selectName(options)) {
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> common = commonAdapter.fromJson(reader)
                // An explicit JSON null for title fails here at once. An absent title is caught
                // only after the object ends.
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> icon = iconAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // If title is still null here, the key never appeared. When a key repeats, the last value
        // read wins.
        return IconTitleSubtitleCellDTO(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value: IconTitleSubtitleCellDTO?) {
        // Only non-null values can be written; callers needing null support wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null fields are still passed to their adapters, so whether a name with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("preset")
        presetAdapter.toJson(writer, value.preset)
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(IconTitleSubtitleCellDTO)"
}
