// Stand-in for the decoro input-mask library (not served here): keeps an EditText's text in the
// shape of a mask while the user types, and tells a callback each formatted value.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.MaskImpl

/** What the watcher tells after each edit: the formatted text, or that the field was emptied. */
interface FormattedValueCallback {
    fun onValueFormatted(value: String?)
    fun onCleared()
}

class MaskFormatWatcher(private val mask: MaskImpl) : TextWatcher {
    private var textView: TextView? = null
    private var callback: FormattedValueCallback? = null
    private var formatting = false

    fun installOn(view: TextView) {
        removeFromTextView()
        textView = view
        view.addTextChangedListener(this)
        view.text = mask.format(view.text)
    }

    fun removeFromTextView() {
        textView?.removeTextChangedListener(this)
        textView = null
    }

    fun setCallback(callback: FormattedValueCallback) {
        this.callback = callback
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = mask.format(s)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        if (formatted.isEmpty()) callback?.onCleared() else callback?.onValueFormatted(formatted)
    }
}
