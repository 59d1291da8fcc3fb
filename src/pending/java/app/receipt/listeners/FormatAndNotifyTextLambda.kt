package app.receipt.listeners

import android.widget.EditText
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class FormatAndNotifyTextLambda(
    val view: ReceiptReceiverView,
    val formatter: tc.a_2
): (event: Boolean) -> Unit {

    override fun invoke(event: Boolean) {
        // Read before reformatting, so the listener receives the text as typed, not the formatted
        // result.
        val str = view.binding.editText.text.toString()
        val callback = view.onTextChangedListener
        // Formatting and notification both run only when a listener is set.
        if (callback != null) {
            val formatterEditText: EditText? = formatter.c.get()
            val result: uc.c_2.b_2?
            if (formatterEditText != null) {
                val changeEvent = vc.a_2(str, str.length, vc.a_2.a_3.b_2(formatter.p))
                result = formatter.c(changeEvent).a(changeEvent)
                // The field's text and cursor and formatter.a and formatter.b all take the same
                // result values.
                formatterEditText.setText(result.a.a)
                formatterEditText.setSelection(result.a.b)
                formatter.a = result.a.a
                formatter.b = result.a.b
                formatter.s?.a(result.b, result.a.a, result.d)
            } else {
                result = null
            }
            callback.invoke(result!!.d, str)
        }
    }

}
