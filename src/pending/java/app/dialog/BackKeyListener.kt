/*
 * Swallows every Back key event in the dialog and lets other keys through; a non-down Back event
 * goes back only when keyboardAdjust is set, and otherwise just sets it.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyListener(
    private val fragment: BaseBottomSheetFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A null event also passes this check, since null differs from ACTION_DOWN.
            if (event?.action != KeyEvent.ACTION_DOWN) {
                if (fragment.keyboardAdjust) {
                    fragment.onBackPressed()
                } else {
                    fragment.keyboardAdjust = true
                }
            }
            true
        } else {
            false
        }
    }
}
