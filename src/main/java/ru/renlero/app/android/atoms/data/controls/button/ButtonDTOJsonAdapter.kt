/*
 * Reads and writes ButtonDTO as a JSON object with six keys, passing each value to a nested
 * adapter built from Moshi. fromJson fills local variables and tracks in a bit mask which
 * defaulted properties appeared. It then picks the plain constructor or the cached reflective
 * default-arguments constructor. title is the only property whose absence or null stops parsing
 * with an exception.
 */
package ru.renlero.app.android.atoms.data.controls.button

import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO.ButtonSize
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback
import ui.button2.Style
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ButtonDTOJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<ButtonDTO>() {
  /**
   * The key order fixes the selectName indices 0 to 5, which also serve as the mask bit positions
   * for the defaulted properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "style", "isEnabled", "title",
      "subtitle", "common")

  /**
   * Both enum adapters are requested with the EnumNullFallback qualifier, matching the annotation
   * on the preset and style properties.
   */
  private val nullableButtonSizeAdapter: JsonAdapter<ButtonSize?> = moshi.adapter(ButtonSize::class.java, setOf(EnumNullFallback()), "preset")

  private val nullableStyleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java, setOf(EnumNullFallback()), "style")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

  private val commonAtomLabelDTOAdapter: JsonAdapter<CommonAtomLabelDTO> = moshi.adapter(CommonAtomLabelDTO::class.java, emptySet(), "title")

  private val nullableCommonAtomLabelDTOAdapter: JsonAdapter<CommonAtomLabelDTO?> = moshi.adapter(CommonAtomLabelDTO::class.java, emptySet(), "subtitle")

  private val nullableCommonControlSettingsAdapter: JsonAdapter<CommonControlSettings?> = moshi.adapter(CommonControlSettings::class.java, emptySet(), "common")

  @Volatile
  private var cachedConstructor: Constructor<ButtonDTO>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ButtonDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): ButtonDTO {
    // Bits 0, 1, 2 and 4 track preset, style, isEnabled and subtitle; title (3) and common (5)
    // have no default, so their bits are never cleared.
    var mask0 = -1
    var preset: ButtonSize? = null
    var style: Style? = null
    var isEnabled: Boolean? = null
    var title: CommonAtomLabelDTO? = null
    var subtitle: CommonAtomLabelDTO? = null
    var common: CommonControlSettings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          preset = nullableButtonSizeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          style = nullableStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // An explicit null title throws at once; a missing title is caught after the loop.
        3 -> title = commonAtomLabelDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        4 -> {
          subtitle = nullableCommonAtomLabelDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // Leaves the mask alone because common has no default; if the key is absent it stays null.
        5 -> common = nullableCommonControlSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe8 is all ones with bits 0, 1, 2 and 4 cleared. Example: JSON with only preset and
    // title gives 0xfffffffe, so style, isEnabled and subtitle become ACTION_PRIMARY, true and
    // null through the constructor below.
    return if (mask0 == 0xffffffe8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ButtonDTO(
          preset = preset,
          style = style,
          isEnabled = isEnabled,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subtitle = subtitle,
          common = common
      )
    } else {
      // The parameter types must match the six properties in order, followed by the int mask and
      // the marker class; the found constructor is stored for later calls.
      val localConstructor = this.cachedConstructor ?:
          ButtonDTO::class.java.getDeclaredConstructor(ButtonSize::class.java, Style::class.java,
              Boolean::class.javaObjectType, CommonAtomLabelDTO::class.java,
              CommonAtomLabelDTO::class.java, CommonControlSettings::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          preset,
          style,
          isEnabled,
          title ?: throw Util.missingProperty("title", "title", reader),
          subtitle,
          common,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether nulls reach the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ButtonDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preset")
    nullableButtonSizeAdapter.toJson(writer, value_.preset)
    writer.name("style")
    nullableStyleAdapter.toJson(writer, value_.style)
    writer.name("isEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("title")
    commonAtomLabelDTOAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableCommonAtomLabelDTOAdapter.toJson(writer, value_.subtitle)
    writer.name("common")
    nullableCommonControlSettingsAdapter.toJson(writer, value_.common)
    writer.endObject()
  }
}
