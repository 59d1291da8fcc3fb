/*
 * Wraps a fragment's multiple-permission launcher with a completion callback and a
 * denied-permission dialog. The launcher is registered in init, and results go to
 * PermissionResultCallback. Denials come back to showDeniedDialog, whose button, through
 * RationaleClickListener, either relaunches or opens settings. The companion holds state shared by
 * every instance: an in-flight flag that blocks overlapping requests and a UUID-keyed map of open
 * dialogs that DialogDismissListener empties.
 */
package app.permissions

import android.app.Dialog
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.common.utils.PermissionRetrieverLifecycleObserver
import java.util.UUID

class PermissionRetriever(fragment: Fragment) {
    /**
     * Always true, so the denied dialog is non-cancelable and gets no cancel button.
     */
    val isRequired = true
    var activity: AppCompatActivity? = null
    var fragment: Fragment? = fragment
    var permissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    var resultCallback: ((result: Boolean) -> Unit)? = null

    /**
     * Prefers activity, which starts null; requireContext throws when the fragment is detached.
     */
    val context: Context
        get() = activity ?: fragment?.requireContext()
        ?: throw IllegalStateException("Not attached to context")

    init {
        val lifecycleObserver = PermissionRetrieverLifecycleObserver(this)
        // The fragment is non-null here, so the launcher is registered on it, which must happen
        // before the fragment reaches STARTED.
        val resultCaller: androidx.activity.result.ActivityResultCaller? = this.fragment ?: activity
        permissionLauncher = resultCaller
            ?.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(this)
            )
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    /** Asks for the permissions; callback gets whether all of them were granted. */
    fun requestPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
        resultCallback = callback
        permissionLauncher?.let {
            requestInFlight = true
            it.launch(permissions)
        }
    }

    fun showDeniedDialog(fullNames: ArrayList<String>, deniedForever: Boolean) {
        val isApi30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        // From API 30 the button always opens settings; below it, only a permanent denial does,
        // otherwise it asks again.
        val positiveButtonRes = if (isApi30 || deniedForever) {
            R.string.perm_retriever_button_settings
        } else {
            R.string.perm_retriever_button_ask_again
        }
        val dialogUuid = UUID.randomUUID().toString()
        val context = this.context
        // Labels are deduplicated: FINE and COARSE location share one label, count as one and get
        // the singular title.
        val set = fullNames.toSet()
        val title = if (set.size > 1) {
            context.getString(R.string.perm_retriever_title_denied_many)
        } else {
            context.getString(R.string.perm_retriever_title_denied_one)
        }
        val messageBuilder = StringBuilder(
            context.getString(
                if (set.size > 1) {
                    R.string.perm_retriever_message_denied_many
                } else {
                    R.string.perm_retriever_message_denied_one
                }
            )
        )
        // Each line is the text after the last dot with underscores as spaces; a label without a
        // dot stays whole, and an unmapped android.permission.CAMERA shows as CAMERA.
        set.forEach { perm ->
            messageBuilder.appendLine().append(
                perm.substring(perm.lastIndexOf('.') + 1).replace("_", " ")
            )
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(messageBuilder)
        if (!isRequired) {
            builder.setNegativeButton(R.string.perm_retriever_button_cancel) { _, _ -> resultCallback?.invoke(false); resultCallback = null }
        } else {
            builder.setCancelable(false)
        }
        builder.setPositiveButton(
            positiveButtonRes,
            RationaleClickListener(
                isApi30,
                deniedForever,
                this,
                fullNames,
            )
        )
        builder.setOnDismissListener(DialogDismissListener(dialogUuid))
        val dialog = builder.create()
        // Registered before show so the request guards see it at once; its dismiss listener
        // removes it.
        shownDialogs[dialogUuid] = dialog
        dialog.show()
    }

    companion object {
        var requestInFlight = false

        val shownDialogs: MutableMap<String, Dialog> = mutableMapOf()

        /**
         * Labels for the denied dialog keyed by permission name; unmapped names fall back to the
         * name itself.
         */
        val rationaleMessages: Map<String, String> = mapOf(
            "android.permission.POST_NOTIFICATIONS" to "ПОКАЗ ПУШ УВЕДОМЛЕНИЙ",
            "android.permission.ACCESS_COARSE_LOCATION" to "ДОСТУП К МЕСТОПОЛОЖЕНИЮ",
            "android.permission.ACCESS_FINE_LOCATION" to "ДОСТУП К МЕСТОПОЛОЖЕНИЮ",
            "android.permission.CAMERA" to "ДОСТУП К КАМЕРЕ",
            "android.permission.WRITE_EXTERNAL_STORAGE" to "ДОСТУП К ПАМЯТИ УСТРОЙСТВА",
            "android.permission.READ_EXTERNAL_STORAGE" to "ДОСТУП К ПАМЯТИ УСТРОЙСТВА",
            "android.permission.CALL_PHONE" to "ОСУЩЕСТВЛЕНИЕ ТЕЛЕФОННЫХ ВЫЗОВОВ"
        )

        /**
         * SDK level from which the notification request filter skips a permission.
         */
        val LEGACY_STORAGE_MAX_SDK = mapOf("android.permission.WRITE_EXTERNAL_STORAGE" to 29)
    }
}
