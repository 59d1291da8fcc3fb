package entry.vo

import android.os.Parcel
import html.StringDecoder
import text.ParcelCodec
import text.TextValue

class ParcelReader {
    companion object {
        val instance = ParcelReader()
    }

    fun readFromParcel(parcel: Parcel): TextValue? {
        // A zero flag means null: no string is read after it.
        val isNotNull = parcel.readInt() != 0
        return if (isNotNull) {
            ParcelCodec.fromText(StringDecoder.decode(63, requireNotNull(parcel.readString())).Q('\n'))
        } else null
    }
}
