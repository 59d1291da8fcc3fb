/*
 * Removes a dismissed dialog from PermissionRetriever.shownDialogs by the UUID it was stored
 * under.
 */
package app.permissions

import android.content.DialogInterface

internal class DialogDismissListener(private val dialogUuid: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        PermissionRetriever.shownDialogs.remove(dialogUuid)
    }
}
