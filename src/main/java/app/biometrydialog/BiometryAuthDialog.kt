package app.biometrydialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Asks to sign in with biometry ("params": [BiometryAuthArgs]); the answer goes back as the fragment result under
 * "request_key": "params" with the args when the user agrees, "declined" with them when they cancel.
 */
class BiometryAuthDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val params = args.getParcelable<BiometryAuthArgs>("params")
        val requestKey = args.getString("request_key").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(params?.title)
            .setMessage(params?.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> setFragmentResult(requestKey, bundleOf("params" to params)) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> setFragmentResult(requestKey, bundleOf("declined" to params)) }
            .create()
    }
}
