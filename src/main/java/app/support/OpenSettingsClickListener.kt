/*
 * Any dialog button starts the given intent from the owner fragment's activity; requireActivity
 * throws if that fragment is detached.
 */
package app.support

import android.content.DialogInterface
import android.content.Intent

class OpenSettingsClickListener(private val owner: NotificationPermissionHelper, private val settingsIntent: Intent) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.requireActivity().startActivity(settingsIntent)
    }
}
