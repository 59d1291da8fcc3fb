/*
 * Converts DisclosureIconTitleSubtitleCellDTO to and from JSON with Moshi, handling one property
 * at a time. The constructor asks the Moshi instance for one delegate adapter per property.
 * fromJson matches each key against a fixed options table by index and hands its value to the
 * matching delegate. toJson writes all six names in a fixed order through the same delegates. Only
 * title is required; every other property may be absent or null.
 */
package ru.renlero.app.android.atoms.`data`.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.app.android.atoms.`data`.common.CommonAtomIconDTO
import ru.renlero.app.android.atoms.`data`.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.`data`.icon.IconDTO
import ru.renlero.app.android.atoms.parsing.adapter.`annotation`.EnumNullFallback

public class DisclosureIconTitleSubtitleCellDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisclosureIconTitleSubtitleCellDTO>() {
  /**
   * The order here sets the indices that selectName returns in fromJson (0 preset through 5 icon),
   * so a new key needs a matching branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common",
      "title",
      "subtitle",
      "disclosureIcon",
      "icon")

  /**
   * The EnumNullFallback qualifier makes Moshi look up the adapter registered for that annotation
   * instead of a plain enum adapter.
   */
  private val presetAdapter: JsonAdapter<DisclosureIconTitleSubtitleCellDTO.Preset?> =
      moshi.adapter(DisclosureIconTitleSubtitleCellDTO.Preset::class.java,
      setOf(EnumNullFallback()), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings?> = moshi.adapter(CommonCellSettings::class.java,
      emptySet(), "common")

  /**
   * Typed non-null even though subtitle uses the same class; a JSON null for title is rejected in
   * fromJson instead.
   */
  private val titleAdapter: JsonAdapter<CommonAtomLabelDTO> = moshi.adapter(CommonAtomLabelDTO::class.java,
      emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabelDTO?> = moshi.adapter(CommonAtomLabelDTO::class.java,
      emptySet(), "subtitle")

  private val disclosureIconAdapter: JsonAdapter<CommonAtomIconDTO?> = moshi.adapter(CommonAtomIconDTO::class.java,
      emptySet(), "disclosureIcon")

  private val iconAdapter: JsonAdapter<IconDTO?> = moshi.adapter(IconDTO::class.java,
      emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): DisclosureIconTitleSubtitleCellDTO {
    // Every field starts null, so a key absent from the object leaves its field null; only title
    // is checked after the loop.
    var preset: DisclosureIconTitleSubtitleCellDTO.Preset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabelDTO? = null
    var subtitle: CommonAtomLabelDTO? = null
    var disclosureIcon: CommonAtomIconDTO? = null
    var icon: IconDTO? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> preset = this.presetAdapter.fromJson(reader)
        1 -> common = this.commonAdapter.fromJson(reader)
        // An explicit "title": null fails here at once, separately from a missing key, which fails
        // only after the loop.
        2 -> title = this.titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        3 -> subtitle = this.subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = this.disclosureIconAdapter.fromJson(reader)
        5 -> icon = this.iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"preset":null} reaches here with title still null and throws missingProperty.
    return DisclosureIconTitleSubtitleCellDTO(
        preset = preset,
        common = common,
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        icon = icon,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: DisclosureIconTitleSubtitleCellDTO?):
      Unit {
    // A null DTO is rejected rather than written as JSON null; callers wanting that must use
    // nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether the null pair is kept depends on
    // the writer's serializeNulls setting.
    writer.name("preset")
    this.presetAdapter.toJson(writer, `value_`.preset)
    writer.name("common")
    this.commonAdapter.toJson(writer, `value_`.common)
    writer.name("title")
    this.titleAdapter.toJson(writer, `value_`.title)
    writer.name("subtitle")
    this.subtitleAdapter.toJson(writer, `value_`.subtitle)
    writer.name("disclosureIcon")
    this.disclosureIconAdapter.toJson(writer, `value_`.disclosureIcon)
    writer.name("icon")
    this.iconAdapter.toJson(writer, `value_`.icon)
    writer.endObject()
  }

  /**
   * Fixed label returned when this adapter is printed.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(DisclosureIconTitleSubtitleCellDTO)"
}
