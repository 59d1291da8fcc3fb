/*
 * Forwards masked-input changes to the view's listener, giving it the mask's validity flag and the
 * formatted text. The extracted value is dropped, and nothing happens when no listener is set.
 */
package app.receipt.listeners

import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

internal class TextChangeForwarder(val view: ReceiptReceiverView): MaskedTextChangedListener.ValueListener {

    override fun onTextChanged(valid: Boolean, extractedValue: String, formattedValue: String) {
        val callback = view.onTextChangedListener
        callback?.invoke(valid, formattedValue)
    }

}
