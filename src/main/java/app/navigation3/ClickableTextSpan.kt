/*
 * Clickable text span that runs the given action when tapped and draws its text without an
 * underline.
 */
package app.navigation3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(onClick: PhoneChangeAction) : ClickableSpan() {
    val action: () -> Unit = onClick

    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
