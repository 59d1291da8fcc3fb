package app.render

import android.text.TextWatcher

/** A [TextWatcher] that only hears the text after it changed. */
abstract class TextWatcherDelegate : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
