/*
 * When the dialog is dismissed, removes its id from the shared PermissionRetriever.shownDialogs
 * collection.
 */
package app.support

import android.content.DialogInterface
import app.permissions.PermissionRetriever

class DialogDismissListener(private val dialogUuid: String) : DialogInterface.OnDismissListener{

    override fun onDismiss(dialog: DialogInterface?) {
        PermissionRetriever.shownDialogs.remove(dialogUuid)
    }
}
