/*
 * Shows ConfirmDialogFragment with its message and action text passed under argument keys. It
 * checks that the dialog can't be cancelled and that its positive button carries the action text.
 * Tapping that button must run onConfirm exactly once.
 */
package dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.tap

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {

    @Test
    fun positiveButtonConfirmsAndOnlyItCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        // The arguments hold string resource ids under these keys; platform strings are used, so
        // no app string is needed.
        val fragment = ConfirmDialogFragment().apply {
            arguments = bundleOf(
                "KEY_DIALOG_MESSAGE" to android.R.string.copy,
                "KEY_DIALOG_ACTION_TEXT" to android.R.string.ok
            )
            onConfirm = { confirmed++ }
        }
        fragment.show(activity.supportFragmentManager, "confirm")
        // show() commits its transaction to run on a later looper pass, so the dialog exists only
        // after this idle.
        ShadowLooper.idleMainLooper()

        val dialog = fragment.requireDialog() as AlertDialog
        assertFalse(fragment.isCancelable)
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(activity.getString(android.R.string.ok), button.text.toString())
        tap(button)
        ShadowLooper.idleMainLooper()
        // A count rather than a flag, so a second call of onConfirm would show up as 2.
        assertEquals(1, confirmed)
    }
}
