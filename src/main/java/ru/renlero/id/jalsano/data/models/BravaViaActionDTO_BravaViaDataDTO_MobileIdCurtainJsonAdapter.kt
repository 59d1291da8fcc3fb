/*
 * Maps a JSON object with image, title, subtitle and button to and from a MobileIdCurtain. Three
 * adapters are fetched from Moshi once: a String one for the image, a TextValue one shared by
 * title and subtitle, and one for the nested Button object. Reading fills four nullable locals as
 * names arrive in any order and ignores unknown names. It constructs the result only after all
 * four were seen. Writing emits the keys in a fixed order, with nested values written by their own
 * adapters.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import text.TextValue

/**
 * ADAPTER
 */
class BravaViaActionDTO_BravaViaDataDTO_MobileIdCurtainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("image", "title", "subtitle", "button")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "image"
        )

    /**
     * How a TextValue maps to JSON depends on the adapter Moshi returns for that type; this class
     * only places its output under the title and subtitle keys.
     */
    val spannableAdapter: JsonAdapter<TextValue> =
        moshi.adapter(
            TextValue::class.java,
            emptySet(),
            "title"
        )

    val buttonAdapter: JsonAdapter<BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button> =
        moshi.adapter(
            BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button::class.java,
            emptySet(),
            "button"
        )

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain {
        var image: String? = null
        var title: TextValue? = null
        var subtitle: TextValue? = null
        var button: BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain.Button? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the option list: 0 image, 1 title, 2 subtitle, 3 button; any other
            // name gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "image", "image", reader
                        )
                }
                1 -> {
                    title = spannableAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title", "title", reader
                        )
                }
                2 -> {
                    subtitle = spannableAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "subtitle", "subtitle", reader
                        )
                }
                3 -> {
                    // The button adapter consumes the whole nested button object, which leaves the
                    // reader at the next name of this object.
                    button = buttonAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "button", "button", reader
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

        // Missing fields are checked in this order, so input lacking both image and button reports
        // image.
        if (image == null) throw missingProperty(
            "image", "image", reader
        )

        if (title == null) throw missingProperty(
            "title", "title", reader
        )

        if (subtitle == null) throw missingProperty(
            "subtitle", "subtitle", reader
        )

        if (button == null) throw missingProperty(
            "button", "button", reader
        )

        return BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain(image, title, subtitle, button)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Nothing is left out when writing; every output object carries all four keys, which is
        // what fromJson requires when reading it back.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("title")
        spannableAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        spannableAdapter.toJson(writer, value_.subtitle)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain)"
}
