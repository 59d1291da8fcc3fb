/*
 * Reads an optional text value from a Parcel: a zero int flag gives null, otherwise an HTML string
 * follows, which is parsed and stripped of trailing newlines.
 */
package entry.vo

import android.os.Parcel
import androidx.core.text.HtmlCompat
import text.ParcelCodec
import text.TextValue

class ParcelReader {
    companion object {
        val instance = ParcelReader()
    }

    fun readFromParcel(parcel: Parcel): TextValue? {
        val isNotNull = parcel.readInt() != 0
        return if (isNotNull) {
            ParcelCodec.fromText(HtmlCompat.fromHtml(requireNotNull(parcel.readString()), 63).trimEnd('\n'))
        } else null
    }
}
