/*
 * After each edit, reads the field's text and checks it against the Android email address pattern.
 * It then passes the match result and the text to the view's listener, and does nothing when no
 * listener is set.
 */
package app.receipt.listeners

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import android.util.Patterns
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class EmailValidityLambda(val view: ReceiptReceiverView): (TextViewAfterTextChangeEvent) -> Unit {

    override fun invoke(event: TextViewAfterTextChangeEvent) {
        val str = event.editable().toString()
        val callback = view.onTextChangedListener
        callback?.invoke(Patterns.EMAIL_ADDRESS.matcher(str).matches(), str)
    }

}
