package app.dialog2

import android.content.DialogInterface

/** Click listener for the "Accept" button. */
class AcceptClickListener(
    private val onAcceptButtonClick: () -> Unit,
) : DialogInterface.OnClickListener {

    /**
     * Ignores the dialog and which button was pressed; only runs the callback.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        onAcceptButtonClick()
    }
}
