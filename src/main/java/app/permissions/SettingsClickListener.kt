/*
 * Starts the helper's channel settings intent from its fragment's activity; requireActivity throws
 * if detached.
 */
package app.permissions

import android.content.DialogInterface
import android.content.Intent

internal class SettingsClickListener(
    private val owner: NotificationPermissionHelper,
    private val settingsIntent: Intent
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.requireActivity().startActivity(settingsIntent)
    }
}
