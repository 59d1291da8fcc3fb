/*
 * Keyboard and text helpers for a text field cell: one hides the soft keyboard for the layout's
 * window, the other writes text into the input past a GuardedTextWatcher.
 */
package ui.input

import android.content.Context
import android.text.Selection
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renlero.android.cell.text.TextFieldCellView

internal fun ConstraintLayout.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

internal fun TextFieldCellView.replaceTextSilently(newText: CharSequence, interceptor: GuardedTextWatcher) {
    val inputView = mainView.inputViewGroup.inputView
    // While isUpdating is true the watcher stores the written text as accepted instead of
    // reverting it.
    interceptor.isUpdating = true
    inputView.text?.replace(0, inputView.text.length, newText) ?: inputView.setText(newText)
    // A selection carried in newText's spans is kept; -1 means none, so the cursor goes to the
    // end.
    val newPosition = Selection.getSelectionEnd(newText)
    inputView.setSelection(if (newPosition >= 0) newPosition else newText.length)
    interceptor.isUpdating = false
}
