/*
 * Forwards a view click to the button's data, passing the dialog holder that owns the button.
 */
package app.dialog3

import android.view.View
import app.dialog.DialogContent.DialogData

internal class ButtonClickListener(
    private val data: DialogData,
    private val dialog: DialogHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        data.onClick(dialog)
    }
}
