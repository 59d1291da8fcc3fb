/*
 * Converts between JSON objects and UncontainedButtonDTO using Moshi. Reading walks the object
 * once and hands each known key to its own field adapter. It also records in a bit mask which of
 * size, style and isEnabled were present, and that mask decides whether to call the plain
 * constructor or a reflective constructor that fills defaults. Writing emits all six keys in a
 * fixed order. The field adapters are built once per adapter instance, and the reflective
 * constructor is cached across calls.
 */
package ru.renlero.app.android.atoms.data.controls.button

import adapters.MoshiAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback
import ui.button2.Style
import java.lang.reflect.Constructor

internal class UncontainedButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UncontainedButtonDTO>() {
    @Volatile
    private var constructorRef: Constructor<UncontainedButtonDTO>? = null

    /**
     * The key order here sets the indices that selectName returns in fromJson: size is 0, common
     * is 5, and any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("size", "style", "isEnabled", "title", "subtitle", "common")

    /**
     * Both enum adapters are requested with the EnumNullFallback qualifier, so Moshi looks up the
     * adapter registered for that annotation instead of a plain enum adapter.
     */
    private val sizeAdapter: JsonAdapter<UncontainedButtonDTO.UncontainedButtonPreset> =
        moshi.adapter(
            UncontainedButtonDTO.UncontainedButtonPreset::class.java,
            setOf<Annotation>(EnumNullFallback()),
            "size",
        )
    private val styleAdapter: JsonAdapter<Style> =
        moshi.adapter(
            Style::class.java,
            setOf<Annotation>(EnumNullFallback()),
            "style",
        )
    /**
     * The boxed Boolean type matches the nullable isEnabled local that this adapter fills.
     */
    private val isEnabledAdapter: JsonAdapter<Boolean> =
        MoshiAdapterFactory.createAdapter(
            moshi,
            Boolean::class.javaObjectType,
            "isEnabled",
            "moshi.adapter(Boolean::c\u2026 emptySet(), \"isEnabled\")",
        )
    private val titleAdapter: JsonAdapter<CommonAtomLabelDTO> =
        MoshiAdapterFactory.createAdapter(
            moshi,
            CommonAtomLabelDTO::class.java,
            "title",
            "moshi.adapter(CommonAtom\u2026ava, emptySet(), \"title\")",
        )
    private val subtitleAdapter: JsonAdapter<CommonAtomLabelDTO> =
        MoshiAdapterFactory.createAdapter(
            moshi,
            CommonAtomLabelDTO::class.java,
            "subtitle",
            "moshi.adapter(CommonAtom\u2026, emptySet(), \"subtitle\")",
        )
    private val commonAdapter: JsonAdapter<CommonControlSettings> =
        MoshiAdapterFactory.createAdapter(
            moshi,
            CommonControlSettings::class.java,
            "common",
            "moshi.adapter(CommonCont\u2026va, emptySet(), \"common\")",
        )

    override fun fromJson(reader: JsonReader): UncontainedButtonDTO {
        // Starts with every bit set. Each of the first three properties clears its own bit (1, 2
        // or 4) when its key appears, even if the value is null.
        var mask0 = -1
        var size: UncontainedButtonDTO.UncontainedButtonPreset? = null
        var style: Style? = null
        var isEnabled: Boolean? = null
        var title: CommonAtomLabelDTO? = null
        var subtitle: CommonAtomLabelDTO? = null
        var common: CommonControlSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    size = sizeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    style = styleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                // A title key holding JSON null fails here with unexpectedNull. An absent title
                // fails later with missingProperty, so either way parsing ends with an exception.
                3 ->
                    title =
                        titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                // Subtitle and common accept null and clear no bit in the mask.
                4 -> subtitle = subtitleAdapter.fromJson(reader)
                5 -> common = commonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8: size, style and isEnabled were all read, so no defaults are needed
        if (mask0 == -8) {
            return UncontainedButtonDTO(
                size,
                style,
                isEnabled,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                common,
            )
        } else {
            // Fall back to the synthetic defaults constructor for the absent properties
            val localConstructor: Constructor<UncontainedButtonDTO> =
                this.constructorRef
                    ?: UncontainedButtonDTO::class.java
                        .getDeclaredConstructor(
                            UncontainedButtonDTO.UncontainedButtonPreset::class.java,
                            Style::class.java,
                            Boolean::class.javaObjectType,
                            CommonAtomLabelDTO::class.java,
                            CommonAtomLabelDTO::class.java,
                            CommonControlSettings::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The mask tells the constructor to use the declared default for each parameter whose
            // bit is still set. For example, JSON with only a title leaves the mask at -1, so
            // size, style and isEnabled all take defaults, while reading only size gives -2. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                size,
                style,
                isEnabled,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                common,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UncontainedButtonDTO?,
    ) {
        // Null DTOs are rejected outright, so callers that need them must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written in the same order as the options list, whatever the field
        // values are.
        writer.beginObject()
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("common")
        commonAdapter.toJson(writer, value_.common)
        writer.endObject()
    }

    /**
     * A fixed label that names the target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UncontainedButtonDTO)"
}
