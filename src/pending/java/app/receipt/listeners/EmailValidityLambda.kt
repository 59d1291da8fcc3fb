package app.receipt.listeners

import ac.d_2
import android.util.Patterns
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class EmailValidityLambda(val view: ReceiptReceiverView): (event: d_2) -> Unit {

    override fun invoke(event: d_2) {
        val str = event.a().toString()
        val callback = view.onTextChangedListener
        // Valid only when the whole text matches the platform email pattern, not part of it.
        callback?.invoke(Patterns.EMAIL_ADDRESS.matcher(str).matches(), str)
    }

}
