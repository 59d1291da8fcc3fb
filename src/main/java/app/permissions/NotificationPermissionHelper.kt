/*
 * Drives the notification prompt for a fragment by first checking whether notifications are
 * enabled. On API 33+ it requests POST_NOTIFICATIONS through a PermissionRetriever. Below API 33
 * it shows a confirm dialog that leads to settings. When notifications are already enabled, it
 * prompts if the first channel is switched off. The retriever is built in the constructor and
 * registers its launcher there, so the helper must be created before the fragment starts. The
 * request guards rely on PermissionRetriever's shared companion state, which
 * PermissionResultCallback and DialogDismissListener reset.
 */
package app.permissions

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.provider.Settings.EXTRA_CHANNEL_ID
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.view.appSettingsIntent
import dialog.ConfirmDialogFragment
import dialog.DialogArgsBuilder
import androidx.core.app.NotificationManagerCompat
import ru.renlero.flex.R

class NotificationPermissionHelper(val fragment: Fragment) {
    val retriever = PermissionRetriever(fragment)

    // The channel prompt last shown, replaced rather than stacked when the screen resumes again.
    private var channelDialog: android.app.Dialog? = null

    /**
     * Each branch depends on areNotificationsEnabled(): a runtime request on API 33+, a settings
     * dialog below 33, and the channel check once notifications are enabled.
     */
    @Suppress("NestedBlockDepth")
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission() {
        val context = fragment.requireContext()
        val notificationManager = androidx.core.app.NotificationManagerCompat.from(context)
        val arePushEnabled = notificationManager.areNotificationsEnabled()
        val needRequestPermission = !arePushEnabled
        // first of all - check push permission
        when {
            // Example: API 34 with notifications off takes this branch, while the same state on
            // API 31 falls to the next one, because POST_NOTIFICATIONS is a runtime permission
            // only from API 33.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && needRequestPermission -> {
                val resultCallback: (Boolean) -> Unit = { result ->
                    if (!result) showEnableNotificationsDialog()
                }
                val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                // Set before any exit below, so both the immediate true paths and
                // PermissionResultCallback report through it.
                retriever.resultCallback = resultCallback
                // skip permissions that no longer apply on this SDK level
                val permissionsToRequest = permissions.filterNot { permission ->
                    PermissionRetriever.LEGACY_STORAGE_MAX_SDK[permission]?.let { Build.VERSION.SDK_INT >= it } ?: false
                }
                if (permissionsToRequest.isEmpty()) {
                    retriever.resultCallback?.invoke(true)
                    retriever.resultCallback = null
                } else {
                    // While a launch is pending or a tracked denied dialog is still on screen,
                    // this call does nothing, so no second prompt stacks on the first.
                    val requestAlreadyShown =
                        PermissionRetriever.requestInFlight ||
                            PermissionRetriever.shownDialogs.values.any { it.isShowing }
                    if (!requestAlreadyShown) {
                        val permissionsToAsk = permissionsToRequest.filterNot { perm ->
                            androidx.core.content.ContextCompat.checkSelfPermission(retriever.context, perm) == PackageManager.PERMISSION_GRANTED
                        }
                        // Permissions already granted finish at once with true and no system
                        // prompt.
                        if (permissionsToAsk.isEmpty()) {
                            retriever.resultCallback?.invoke(true)
                            retriever.resultCallback = null
                        } else {
                            // Permissions needing a rationale go to the denied dialog instead of
                            // the system prompt; since this branch needs API 33, that dialog's
                            // button opens settings.
                            val permissionsToShowRationale = permissionsToAsk.filter { perm ->
                                retriever.fragment?.let { fragment ->
                                    fragment.shouldShowRequestPermissionRationale(perm)
                                } ?: retriever.activity?.let {
                                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(it, perm)
                                } ?: false
                            }
                            val fullNames = (permissionsToShowRationale).map {
                                PermissionRetriever.rationaleMessages.getOrElse(it, { it })
                            }
                            if (fullNames.isNotEmpty()) {
                                retriever.showDeniedDialog(ArrayList(fullNames), false)
                            } else {
                                if (permissionsToAsk.isNotEmpty()) {
                                    // Set before launch so a repeated call sees the pending
                                    // request; PermissionResultCallback clears it.
                                    PermissionRetriever.requestInFlight = true
                                    retriever.permissionLauncher?.launch(permissionsToAsk.toTypedArray())
                                }
                            }
                        }
                    }
                }
            }
            needRequestPermission -> {
                // Below API 33 there is no runtime prompt, so a confirm dialog sends the user on
                // instead.
                showEnableNotificationsDialog()
            }
            needRequestPermission.not() -> {
                // Only the first channel is checked; no channels at all means no prompt.
                val channel = notificationManager.notificationChannelsCompat.firstOrNull()
                if (channel != null) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        val channelId = channel.id
                        val intent = Intent(ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        intent.putExtra(EXTRA_APP_PACKAGE, fragment.requireActivity().packageName)
                        intent.putExtra(EXTRA_CHANNEL_ID, channelId)
                        val message = fragment.requireContext().getString(
                            R.string.please_turn_on_channel_notifications,
                            channel.name,
                        )
                        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
                        builder.setPositiveButton(R.string.settings, SettingsClickListener(this, intent))
                        // Not cancelable, so only the settings button closes it.
                        builder.setCancelable(false)
                        builder.setMessage(message)
                        channelDialog?.dismiss()
                        channelDialog = builder.show()
                    }
                }
            }
        }
    }

    /**
     * Shown in the parent fragment manager under a fixed tag; confirming runs enableNotifications.
     */
    private fun showEnableNotificationsDialog() {
        val confirmDialog = ConfirmDialogFragment()
        val argumentsAction = DialogArgsBuilder()
        val arguments = confirmDialog.arguments ?: Bundle()
        argumentsAction.invoke(arguments)
        confirmDialog.arguments = arguments
        confirmDialog.onConfirm = ::enableNotifications
        confirmDialog.show(fragment.parentFragmentManager, "NOTIFICATIONS_DIALOG_TAG")
    }

    /**
     * Starts the intent from appSettingsIntent(); requireActivity and requireContext throw if the
     * fragment is detached when the dialog is confirmed.
     */
    private fun enableNotifications() {
        fragment.requireActivity()
            .startActivity(
                fragment.requireContext().appSettingsIntent()
            )
    }
}
