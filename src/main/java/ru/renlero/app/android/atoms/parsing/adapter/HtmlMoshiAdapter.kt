/*
 * Moshi adapter that reads a JSON string into TextValue by HTML-decoding it, and writes TextValue
 * back as an HTML-encoded string.
 */
package ru.renlero.app.android.atoms.parsing.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import html.HtmlEncoder
import htmlparser.HtmlDecoders
import text.TextValue

class HtmlMoshiAdapter : JsonAdapter<TextValue>() {

    @FromJson
    override fun fromJson(reader: JsonReader): TextValue? {
        // Null is consumed here so the reader moves past it, since nextString would throw on a
        // null token.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<TextValue>()
        return reader.nextString()?.let { HtmlDecoders.StringDecoder.decode(0, it) }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TextValue?) {
        writer.value(value?.let { HtmlEncoder.encode(it, 0) })
    }
}
