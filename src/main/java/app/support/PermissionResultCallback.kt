/*
 * Receives the grant map from a multi-permission launch and clears the shared in-flight flag. It
 * then either reports success once to the retriever's resultCallback or passes the denied list to
 * the retriever's denied dialog.
 */
package app.support

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.permissions.PermissionRetriever

class PermissionResultCallback(private val retriever: PermissionRetriever) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(resultPermissions: Map<String, Boolean>) {
        PermissionRetriever.requestInFlight = false
        // Example: {CAMERA=true, LOCATION=false} gives [LOCATION]; an empty map gives no denials
        // and counts as success.
        val deniedPermissions = resultPermissions.filter { !it.value }.keys.toList()
        if (deniedPermissions.isEmpty()) {
            retriever.run {
                resultCallback?.invoke(true)
                // The callback is dropped after one call, so a later result cannot invoke it
                // again.
                resultCallback = null
            }
            return
        }
        // Denied without a rationale to show means the user blocked the permission for good
        val isPermanentlyDenied =
            deniedPermissions.any {
                // With neither fragment nor activity set, the when yields false, so every denial
                // counts as permanent.
                !when {
                    retriever.fragment != null -> retriever.fragment?.shouldShowRequestPermissionRationale(it) ?: false
                    retriever.activity != null -> (retriever.activity?.let { activity -> ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) ?: false
                    else -> false
                }
            }
        // Each denied permission is shown by its rationaleMessages entry, or by the raw permission
        // name when it has none.
        val rationalPermissions = ArrayList(deniedPermissions.map { PermissionRetriever.rationaleMessages[it] ?: it })

        retriever.showDeniedDialog(rationalPermissions, isPermanentlyDenied)
    }
}
