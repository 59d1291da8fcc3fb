/*
 * Focuses a text field cell and asks the input method to show the soft keyboard; as a Runnable it
 * can be posted to run later.
 */
package ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ru.renlero.android.cell.text.TextFieldCellView

class ShowKeyboardRunnable(view: TextFieldCellView) : Runnable {
    val view: View = view

    override fun run() {
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, 0)
    }
}
