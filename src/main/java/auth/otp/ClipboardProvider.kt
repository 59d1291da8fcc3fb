package auth.otp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts a text of the code page (the recovery button's copyText) on the system clipboard. */
class ClipboardProvider(private val context: Context) {
    fun copy(text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
