/*
 * Dialog button listener that ignores the dialog and the button index and only runs the supplied
 * callback.
 */
package app.dialog2

import android.content.DialogInterface

/**
 * Обработчик кнопки диалога, вызывающий [onProhibitedIgnoreClicked]
 */
class ProhibitedIgnoreClickListener(
    private val onProhibitedIgnoreClicked: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onProhibitedIgnoreClicked.invoke()
    }
}
