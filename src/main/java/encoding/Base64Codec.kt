package encoding

import android.util.Base64

/** Base64 text of bytes (android.util.Base64 flags). */
object Base64Codec {
    fun encodeToString(bytes: ByteArray, flags: Int): String = Base64.encodeToString(bytes, flags)
}
