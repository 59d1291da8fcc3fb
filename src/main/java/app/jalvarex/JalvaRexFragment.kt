/*
 * Fragment for the flex home layout that, each time it resumes, hides the action bar and prompts
 * for overlay and notification access. initNavigator pulls FlexComponent.Dependencies from the
 * fragment's dependency map and wraps four providers in a JalvaRexPresenterFactory. The presenter
 * is told when the fragment is created and destroyed. The prompts are non-cancelable dialogs kept
 * in fields so onPause can dismiss them, and onDestroyView shows the action bar again.
 */
package app.jalvarex

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.injection.DependencyProvider
import app.navigation.provider.RouterProvider as HomeRouterProvider
import app.navigation.provider.DraftNotificationManagerProvider as InteractorProvider
import app.navigation.provider.FeatureFlagsProvider as RepositoryProvider
import app.navigation.provider.UnknownErrorSenderProvider as ViewStateProvider
import app.support.NotificationPermissionHelper
import app.support.NotificationsDeniedCallback
import app.support.OpenSettingsClickListener
import notifications.SystemNotificationManager
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.flexmain.injection.FlexComponent
import ru.renlero.flex.flexmain.presentation.JalvaRexPresenter
import ru.renlero.flex.navigation.core.navigator.Navigator

class JalvaRexFragment : BaseMvpFragment<JalvaRexView, JalvaRexPresenter>(), JalvaRexView {

    /**
     * Created with the fragment itself; onResume uses its fragment, its permission retriever and
     * its dialogs for the notification prompts.
     */
    private val permissionHelper = NotificationPermissionHelper(this)
    /**
     * These hold the last shown dialogs so onPause can dismiss them; onResume may replace either
     * one with a new dialog.
     */
    private var permissionDialog: Dialog? = null
    private var channelDialog: Dialog? = null

    override fun initNavigator() {
        // The entry is looked up by class, and the cast throws if it is missing or of another
        // type.
        val dependencies = DependencyProvider.getFragmentDependencies(this)
            .get(FlexComponent.Dependencies::class.java) as FlexComponent.Dependencies

        presenterProvider = JalvaRexPresenterFactory(
            InteractorProvider(dependencies),
            RepositoryProvider(dependencies),
            ViewStateProvider(dependencies),
            HomeRouterProvider(dependencies)
        )
        navigator = Navigator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onFragmentCreated()
    }

    override fun onDestroy() {
        presenter.onFragmentDestroyed()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the hideActionBar call from onResume once the view is torn down.
        showActionBar()
    }

    override fun onPause() {
        super.onPause()
        // Without dismissing here, each return to the screen would stack another copy, because
        // onResume shows the dialogs again while their condition still holds.
        permissionDialog?.dismiss()
        channelDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
        // Shown only if the presenter reports isValmeZoAvailable and the app may not yet draw
        // overlays.
        if (presenter.isValmeZoAvailable() && !Settings.canDrawOverlays(requireContext())) {
            showOverlayPermissionDialog()
        }
        // Requests the notification permission, or asks to enable a muted notification channel
        val fragment = permissionHelper.fragment
        val notificationManager = SystemNotificationManager(fragment.requireContext())
        val notificationsDisabled = !notificationManager.areNotificationsEnabled()
        // On API 33 and up, POST_NOTIFICATIONS is requested at runtime and
        // NotificationsDeniedCallback gets the outcome; older versions have no such permission, so
        // the helper's dialog is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && notificationsDisabled) {
            permissionHelper.permissionRetriever.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NotificationsDeniedCallback(permissionHelper)
            )
        } else if (notificationsDisabled) {
            permissionHelper.showNotificationsDialog()
        } else {
            // Even with notifications on overall, a single channel may still be blocked; a null
            // channel shows nothing.
            val channel = notificationManager.getNotificationChannel()
            // IMPORTANCE_NONE means the channel is blocked, so the dialog links to that channel's
            // settings page through the package and channel id extras.
            if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                val channelId: String = channel.id
                val channelSettingsIntent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireActivity().packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                    }
                val channelMessage: String = fragment.requireContext()
                    .getString(R.string.please_turn_on_channel_notifications, channel.name)
                // Because it is not cancelable, back or an outside tap cannot close it; only the
                // Settings button, through OpenSettingsClickListener, does.
                channelDialog = AlertDialog.Builder(fragment.requireContext()).apply {
                    setPositiveButton(
                        R.string.settings,
                        OpenSettingsClickListener(permissionHelper, channelSettingsIntent)
                    )
                    setCancelable(false)
                    setMessage(channelMessage)
                }.show()
            }
        }
    }

    private fun showOverlayPermissionDialog() {
        val appPackage: String = requireActivity().packageName
        val settingsIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            .apply {
                // From API 26 the package goes in EXTRA_APP_PACKAGE; older versions get it as a
                // package: URI in the intent data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    putExtra(Settings.EXTRA_APP_PACKAGE, appPackage)
                } else {
                    data = Uri.parse("package:$appPackage")
                }
            }

        val message: String = getString(R.string.flex_please_turn_on_managing_overlay)
        permissionDialog = AlertDialog.Builder(requireContext()).apply {
            setPositiveButton(R.string.settings) { _, _ ->
                startActivity(settingsIntent)
            }
            setCancelable(false)
            setMessage(message)
        }.show()
    }

    override val titleResId: Int? = null

    override val layoutId: Int = R.layout.fragment_flex_home

    override val childFragmentContainerId: Int = R.id.main_content
}
