package text

import android.text.Spanned
import android.text.SpannedString

/** Makes rich text ([TextValue]) from plain or styled text. */
object ParcelCodec {

    fun fromText(text: CharSequence): TextValue = SpannedString(text)

    fun fromSpanned(text: Spanned): TextValue = fromText(text)

    fun toTextValue(text: CharSequence): TextValue = fromText(text)

    fun toText(text: CharSequence): TextValue = fromText(text)
}
