/*
 * Converts CommonAtomIconDTO to and from a JSON object with the keys icon and tintColor. fromJson
 * matches each key against a fixed options table and hands its value to a String adapter taken
 * from Moshi at construction. It skips unknown keys and records in a bit mask whether tintColor
 * appeared. When tintColor is present it calls the normal constructor; otherwise it uses the
 * defaults constructor, found once by reflection and cached. toJson writes both keys in a fixed
 * order.
 */
package ru.renlero.app.android.atoms.data.common

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonAtomIconDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CommonAtomIconDTO>() {
    /**
     * The order here sets the indexes that selectName returns below: 0 for icon and 1 for
     * tintColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "tintColor")

    private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    private val tintColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tintColor")

    /**
     * This is filled on first use. It is volatile so that a constructor found by one thread is
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommonAtomIconDTO>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommonAtomIconDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonAtomIconDTO {
        var icon: String? = null
        var tintColor: String? = null
        // Bit 1 stays set while tintColor is absent and must take its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for icon fails here. A missing icon key fails later, when the object
                // is built.
                0 -> icon = this.iconAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("icon", "icon", reader)
                1 -> {
                    tintColor = this.tintColorAdapter.fromJson(reader)
                    // Clearing the bit marks tintColor as supplied, even when its value is JSON
                    // null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // An unknown key is consumed together with its value so that the reader stays
                    // in step with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, when tintColor is present, -1 and 0xfffffffd gives 0xfffffffd, so this
        // branch runs. When tintColor is absent, the mask stays -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return CommonAtomIconDTO(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                tintColor = tintColor,
                )
        } else {
            // Use the synthetic defaults constructor so absent properties get their default values
            val localConstructor: Constructor<CommonAtomIconDTO> = this.constructorRef
                ?: CommonAtomIconDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                tintColor,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommonAtomIconDTO?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.iconAdapter.toJson(writer, value.icon)
        // The tintColor key is always written, and tintColorAdapter decides how a null value is
        // output.
        writer.name("tintColor")
        this.tintColorAdapter.toJson(writer, value.tintColor)
        writer.endObject()
    }
}
