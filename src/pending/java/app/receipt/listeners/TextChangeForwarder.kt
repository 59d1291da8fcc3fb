package app.receipt.listeners

import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

internal class TextChangeForwarder(val view: ReceiptReceiverView): tc.a_2.b_2 {

    /**
     * Passes on the formatted value with its validity; extractedValue is not used.
     */
    override fun a(extractedValue: String, formattedValue: String, valid: Boolean) {
        val callback = view.onTextChangedListener
        callback?.invoke(valid, formattedValue)
    }

}
