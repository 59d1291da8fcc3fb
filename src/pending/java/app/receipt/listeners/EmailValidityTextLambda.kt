/*
 * Ignores the Boolean it gets and reads the view's edit text directly. It tells the listener, if
 * set, whether the text matches the Android email pattern, along with the text itself.
 */
package app.receipt.listeners

import android.util.Patterns
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class EmailValidityTextLambda(val view: ReceiptReceiverView): (event: Boolean) -> Unit {

    override fun invoke(event: Boolean) {
        val str = view.binding.editText.text.toString()
        val callback = view.onTextChangedListener
        callback?.invoke(Patterns.EMAIL_ADDRESS.matcher(str).matches(), str)
    }

}
