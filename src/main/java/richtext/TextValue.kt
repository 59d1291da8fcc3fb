package richtext

import text.ParcelCodec

/** The same rich text as [text.TextValue], under the name that these files import. */
typealias TextValue = text.TextValue

object TextValues {
    fun of(text: CharSequence): TextValue = ParcelCodec.fromText(text)
}
