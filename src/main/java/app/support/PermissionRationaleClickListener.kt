/*
 * Handles the button on the denied-permission dialog: it opens app settings when the denial was
 * permanent or a rationale applies, and otherwise asks again for the listed permissions.
 */
package app.support

import android.content.DialogInterface
import app.rx2.getAppSettingsIntent
import app.permissions.PermissionRetriever

class PermissionRationaleClickListener(
    private val permanentlyDenied: Boolean,
    private val shouldShowRationale: Boolean,
    private val permissionRetriever: PermissionRetriever,
    private val rationalPermissions: ArrayList<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        permissionRetriever.run {
            when {
                permanentlyDenied || shouldShowRationale -> context.startActivity(context.getAppSettingsIntent())
                else -> {
                    // The flag is set before launching; PermissionResultCallback clears it when
                    // the result arrives. If permissionLauncher is null, nothing is launched and
                    // the flag stays set.
                    PermissionRetriever.requestInFlight = true
                    permissionLauncher?.launch(rationalPermissions.toTypedArray())
                }
            }
        }
    }
}
