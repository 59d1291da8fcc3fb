/*
 * Holds edits back until the owner accepts them: each user change is reverted to the last accepted
 * text and handed to onTextChange instead.
 */
package ui.input

import android.text.Editable
import android.text.SpannableString
import app.render.TextWatcherDelegate

class GuardedTextWatcher(val onTextChange: (CharSequence) -> Unit) : TextWatcherDelegate() {
    var lastText = ""
    var isUpdating = false

    override fun afterTextChanged(text: Editable?) {
        if (text != null) {
            val newText = text.toString()
            // Copied before the revert below so the callback receives the user's text with its
            // spans, not the restored old text.
            val newTextWithSpan = SpannableString.valueOf(text)
            if (!isUpdating && newText != lastText) {
                text.replace(0, text.length, lastText)
                onTextChange(newTextWithSpan)
            } else {
                // Reached while isUpdating is set, or when the text equals lastText, as on the
                // pass caused by the revert; either way the current text becomes the accepted one.
                lastText = newText
            }
        }
    }
}
