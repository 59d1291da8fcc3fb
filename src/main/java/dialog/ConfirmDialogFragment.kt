/*
 * Shows an alert that cannot be cancelled, with a message and one positive button. Both are string
 * resources that onCreate reads from the arguments under KEY_DIALOG_MESSAGE and
 * KEY_DIALOG_ACTION_TEXT before onCreateDialog uses them. Pressing the button calls onConfirm,
 * which the host sets.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

internal class ConfirmDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    var onConfirm: (() -> Unit)? = null

    @StringRes
    private var messageRes = 0

    @StringRes
    private var actionTextRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both resource ids stay 0.
        arguments?.let {
            messageRes = it.getInt("KEY_DIALOG_MESSAGE")
            actionTextRes = it.getInt("KEY_DIALOG_ACTION_TEXT")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
            .setPositiveButton(actionTextRes, this)
            .setMessage(messageRes)

        return builder.create()

    }

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        // A null onConfirm makes the click do nothing, but AlertDialog buttons still dismiss the
        // dialog.
        onConfirm?.invoke()
    }
}
