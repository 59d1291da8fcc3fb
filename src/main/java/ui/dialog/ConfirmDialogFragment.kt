/*
 * Shows a non-cancelable alert with one button that runs onConfirm. Builder stores the message and
 * button-text resource ids in the arguments, and onCreate reads them back for onCreateDialog.
 */
package ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.renlero.flex.R

class ConfirmDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * Kept only on this instance, not in the arguments, so a recreated fragment has it null until
     * the caller sets it again.
     */
    var onConfirm: (() -> Unit)? = null

    private var messageRes: Int = 0
    private var actionTextRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both ids stay 0, and these keys must match the ones Builder writes.
        arguments?.let {
            messageRes = it.getInt("KEY_DIALOG_MESSAGE")
            actionTextRes = it.getInt("KEY_DIALOG_ACTION_TEXT")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not dismiss the dialog, which leaves the button as the
        // only way out.
        isCancelable = false
        return AlertDialog.Builder(requireContext()).run {
            setPositiveButton(actionTextRes, this@ConfirmDialogFragment)
            setMessage(messageRes)
            create()
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm?.invoke()
    }

    object Builder {

        @JvmStatic
        fun build(): ConfirmDialogFragment {
            return ConfirmDialogFragment()
                .apply {
                    val args = arguments ?: Bundle()
                    args.putInt("KEY_DIALOG_MESSAGE", R.string.please_turn_on_notifications)
                    args.putInt("KEY_DIALOG_ACTION_TEXT", R.string.settings)
                    arguments = args
                }
        }

    }

    companion object {

        const val DEFAULT_ACTION = 0

    }

}
