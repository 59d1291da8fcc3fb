package authflow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

/** A code or message in the host's error description: a tap copies [text] to the clipboard. */
class ErrorTextClickSpan(private val errorView: View, private val text: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = errorView.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
