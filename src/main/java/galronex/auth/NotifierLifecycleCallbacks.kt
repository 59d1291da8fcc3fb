/*
 * Moves the notifier's banner display to whichever activity is in the foreground. On resume the
 * decor view becomes the container and any current message is shown again; on pause the container
 * is dropped and the visible snackbar is dismissed. The other callbacks do nothing.
 */
package galronex.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup

/**
 * Обработчик onActivityResumed для показа сообщений
 */
class NotifierLifecycleCallbacks(
    private val galroNexNotifier: UserMessageNotifier
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // пусто
    }

    override fun onActivityStarted(activity: Activity) {
        // пусто
    }

    override fun onActivityResumed(activity: Activity) {
        // A decor view that is not a ViewGroup leaves the previous container unchanged.
        val root = activity.window.decorView as? ViewGroup ?: return
        galroNexNotifier.container = root

        // Показываем текущее сообщение
        galroNexNotifier.currentMessage?.let {
            galroNexNotifier.showInfoBanner(root, it)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Отписываем container
        galroNexNotifier.container = null

        // Убираем сообщение с экрана
        val snackbarManager = galroNexNotifier.snackbarLazy.value
        // Reading snackbarLazy.value creates the manager if it does not exist yet.
        snackbarManager.currentSnackbar?.controller?.dismiss(true)
        // Clearing the reference means the next resume starts without a stale snackbar.
        snackbarManager.currentSnackbar = null
    }

    override fun onActivityStopped(activity: Activity) {
        // пусто
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // пусто
    }

    override fun onActivityDestroyed(activity: Activity) {
        // пусто
    }
}
