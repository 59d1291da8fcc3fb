/*
 * Converts a GalroNexButtonDTO to and from a JSON object with a required "text" member and an
 * optional "action" member, passing each value to an adapter taken from Moshi at construction.
 * fromJson reads members in any order and skips unknown names. It then builds the object directly,
 * or, when "action" was absent, through a default-arguments constructor that is found by
 * reflection and cached in constructorRef. toJson writes both members in a fixed order and rejects
 * a null value.
 */
package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.AtomActionDTO
import wh.TextValue

/**
 * JsonAdapter for adapting [RequestElreRelDTO]'s [RequestElreRelDTO.GalroNexButtonDTO].
 */
class RequestElreRelDTO_GalroNexButtonDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestElreRelDTO.GalroNexButtonDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "action"
    )
    private val textAdapter: JsonAdapter<TextValue> = moshi.adapter(TextValue::class.java, emptySet(), "text")
    private val actionAdapter: JsonAdapter<AtomActionDTO> =
        moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")
    @Volatile
    private var constructorRef: Constructor<RequestElreRelDTO.GalroNexButtonDTO>? = null

    override fun fromJson(reader: JsonReader): RequestElreRelDTO.GalroNexButtonDTO {
        var text: TextValue? = null
        var action: AtomActionDTO? = null
        // Bit mask of the parameters that should still take their declared defaults; all bits
        // start set, and bit 1 (value 2) stands for action.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                1 -> {
                    action = actionAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which marks action as supplied even when
                    // the JSON value was null, so {"action": null} gives a null action rather than
                    // the default.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means action was seen, so the ordinary constructor is enough; an absent text is
        // reported here by missingProperty, while an explicit null text was already rejected by
        // unexpectedNull in the loop.
        return if (mask0 == -3) {
            RequestElreRelDTO.GalroNexButtonDTO(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                action = action
            )
        } else {
            // With mask0 still -1, the Kotlin synthetic constructor receives the mask plus a null
            // marker and fills in the default declared for action.
            val constructor = constructorRef ?: RequestElreRelDTO.GalroNexButtonDTO::class.java.getDeclaredConstructor(
                TextValue::class.java,
                AtomActionDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                action,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestElreRelDTO.GalroNexButtonDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 59) {
        append("GeneratedJsonAdapter(")
        append("RequestElreRelDTO.GalroNexButtonDTO")
        append(')')
    }
}
