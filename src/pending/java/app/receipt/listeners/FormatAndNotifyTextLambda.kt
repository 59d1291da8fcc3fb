/*
 * Reformats the view's text through the masked-input formatter, then reports completeness to the
 * view's listener. Nothing runs without a listener. When the formatter still has its field, the
 * field's text and cursor are rewritten and the formatter's cached text and caret updated. Its own
 * value listener is also notified, before the view's listener.
 */
package app.receipt.listeners

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

class FormatAndNotifyTextLambda(
    val view: ReceiptReceiverView,
    val formatter: MaskedTextChangedListener
): (event: Boolean) -> Unit {

    override fun invoke(event: Boolean) {
        val str = view.binding.editText.text.toString()
        val callback = view.onTextChangedListener
        if (callback != null) {
            // The field comes from get(), which may return null, as the declared type allows; then
            // no formatting is done.
            val formatterEditText: EditText? = formatter.field.get()
            val result: Mask.Result?
            if (formatterEditText != null) {
                // Treats the whole current text as freshly typed, with the caret at the end and
                // the formatter's autocomplete setting.
                val changeEvent = CaretString(str, str.length, CaretString.CaretGravity.FORWARD(formatter.autocomplete))
                // pickMask chooses the mask for this text; apply yields the completeness flag,
                // extracted value and formatted text with caret.
                result = formatter.pickMask(changeEvent).apply(changeEvent)
                // The field's text and cursor and formatter.afterText and formatter.caretPosition all take the same
                // result values.
                formatterEditText.setText(result.formattedText.string)
                formatterEditText.setSelection(result.formattedText.caretPosition)
                formatter.afterText = result.formattedText.string
                formatter.caretPosition = result.formattedText.caretPosition
                // The formatter's value listener, if any, receives the formatted string, not the
                // raw text.
                formatter.valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)
            } else {
                result = null
            }
            // The view's listener gets the mask's completeness with the text as read before
            // formatting.
            callback.invoke(result!!.complete, str)
        }
    }

}
