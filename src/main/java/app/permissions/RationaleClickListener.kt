/*
 * Handles the denied dialog's positive button. Below API 30, when the denial is not permanent, it
 * marks a request in flight and relaunches with the list it was given; otherwise it opens
 * appSettingsIntent().
 */
package app.permissions

import android.content.DialogInterface
import app.view.appSettingsIntent

internal class RationaleClickListener(
    private val isApi30: Boolean,
    private val isRationaleShown: Boolean,
    private val retriever: PermissionRetriever,
    private val permissions: ArrayList<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (!isApi30 && !isRationaleShown) {
            PermissionRetriever.requestInFlight = true
            retriever.permissionLauncher?.launch(permissions.toTypedArray())
        } else {
            retriever.context.startActivity(retriever.context.appSettingsIntent())
        }
    }
}
