/*
 * Handles the RequestMultiplePermissions result for a PermissionRetriever. It clears the shared
 * in-flight flag, then either reports success through resultCallback or hands the denied
 * permissions to showDeniedDialog.
 */
package app.permissions

internal class PermissionResultCallback(
    private val retriever: PermissionRetriever
) : androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        PermissionRetriever.requestInFlight = false
        val failedPermissions = result.filter { !it.value }.keys.toTypedArray()
        if (failedPermissions.isNotEmpty()) {
            // Becomes true once any denied permission gets no rationale; CAMERA with rationale
            // plus location without gives true, so the dialog offers settings.
            var deniedForever = false
            for (perm in failedPermissions) {
                val showRationale = retriever.fragment?.let { fragment ->
                    fragment.shouldShowRequestPermissionRationale(perm)
                } ?: retriever.activity?.let {
                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(it, perm)
                } ?: false
                if (!showRationale) {
                    deniedForever = true
                    break
                }
            }
            val fullNames = failedPermissions.map {
                PermissionRetriever.rationaleMessages.getOrElse(it, { it })
            }
            retriever.showDeniedDialog(ArrayList(fullNames), deniedForever)
        } else {
            // An empty result map also lands here and reports true.
            retriever.resultCallback?.invoke(true)
            retriever.resultCallback = null
        }
    }
}
