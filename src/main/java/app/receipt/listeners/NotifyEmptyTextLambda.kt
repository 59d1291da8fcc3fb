/*
 * Ignores the Boolean it receives and sends valid = true with an empty string to the view's
 * listener, if one is set.
 */
package app.receipt.listeners

import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class NotifyEmptyTextLambda(val view: ReceiptReceiverView): (Boolean) -> Unit {

    override fun invoke(event: Boolean) {
        val callback = view.onTextChangedListener
        callback?.invoke(true, "")
    }

}
