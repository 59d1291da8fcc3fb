/*
 * Reads and writes CheckboxTitleSubtitleCellDTO as a JSON object with five keys, using one adapter
 * per field obtained from Moshi. Reading fills local variables in whatever order the keys arrive
 * and builds the cell only after the object ends. Title is the only required field. Writing always
 * emits all five names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback

public class CheckboxTitleSubtitleCellDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckboxTitleSubtitleCellDTO>() {
  /**
   * The position of each name is its case number in fromJson, so the order must match the when
   * branches.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "checkbox")

  /**
   * The EnumNullFallback annotation is passed as a qualifier, so Moshi selects the adapter
   * registered for that annotation instead of a plain enum adapter.
   */
  public val presetAdapter: JsonAdapter<CheckboxTitleSubtitleCellDTO.Preset?> =
      moshi.adapter(CheckboxTitleSubtitleCellDTO.Preset::class.java, setOf(EnumNullFallback()),
      "preset")

  public val commonAdapter: JsonAdapter<CommonCellSettings?> = moshi.adapter(CommonCellSettings::class.java,
      emptySet(), "common")

  public val titleAdapter: JsonAdapter<CommonAtomLabelDTO> = moshi.adapter(CommonAtomLabelDTO::class.java,
      emptySet(), "title")

  public val subtitleAdapter: JsonAdapter<CommonAtomLabelDTO?> = moshi.adapter(CommonAtomLabelDTO::class.java,
      emptySet(), "subtitle")

  public val checkboxAdapter: JsonAdapter<CheckBoxDTO?> = moshi.adapter(CheckBoxDTO::class.java, emptySet(),
      "checkbox")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CheckboxTitleSubtitleCellDTO").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CheckboxTitleSubtitleCellDTO {
    // Every field starts as null. If a key appears twice, the later value overwrites the earlier
    // one.
    var preset: CheckboxTitleSubtitleCellDTO.Preset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabelDTO? = null
    var subtitle: CommonAtomLabelDTO? = null
    var checkbox: CheckBoxDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // An explicit "title": null fails here, while an absent title fails at construction below.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> checkbox = checkboxAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":{...},"extra":1} gives a cell with the title set and the other four
    // fields null.
    return CheckboxTitleSubtitleCellDTO(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        checkbox = checkbox,
        )
  }

  public override fun toJson(writer: JsonWriter, value: CheckboxTitleSubtitleCellDTO?) {
    // A null cell is refused; nullable use needs the wrapped adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields still get their name written, and the null is passed to that field's adapter.
    writer.name("preset")
    presetAdapter.toJson(writer, value.preset)
    writer.name("common")
    commonAdapter.toJson(writer, value.common)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("checkbox")
    checkboxAdapter.toJson(writer, value.checkbox)
    writer.endObject()
  }
}
