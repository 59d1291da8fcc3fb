/*
 * Shows a confirm dialog in the fragment's parent fragment manager; confirming opens the app
 * settings screen built by getAppSettingsIntent. NotificationsDeniedCallback calls
 * showNotificationsDialog after a denial.
 */
package app.support

import androidx.fragment.app.Fragment
import app.rx2.getAppSettingsIntent
import app.permissions.PermissionRetriever
import ui.dialog.ConfirmDialogFragment

class NotificationPermissionHelper(val fragment: Fragment) {

    val permissionRetriever = PermissionRetriever(fragment)

    fun showNotificationsDialog() {
        ConfirmDialogFragment.Builder.build().apply {
            onConfirm = this@NotificationPermissionHelper::enableNotifications
        }.show(fragment.parentFragmentManager, NOTIFICATIONS_DIALOG_TAG)
    }

    private fun enableNotifications() {
        // requireActivity and requireContext throw if the fragment is detached when confirm fires.
        fragment.requireActivity().startActivity(fragment.requireContext().getAppSettingsIntent())
    }

    private companion object {
        const val NOTIFICATIONS_DIALOG_TAG = "NOTIFICATIONS_DIALOG_TAG"
    }
}
