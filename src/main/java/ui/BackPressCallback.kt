/*
 * Decides what a back press does on a BaseBrowserFragment screen: the fragment may consume it, the
 * back stack may pop, or a two-press exit starts. The first unhandled press sets exitPending and
 * shows a snackbar. A second press within EXIT_DELAY finishes the task's activities.
 */
package ui

import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import ru.renlero.flex.R

class BackPressCallback(private val fragment: BaseBrowserFragment, private val activity: FragmentActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when {
            // The fragment's own check runs first, so a screen that consumes back never pops or
            // exits.
            fragment.shouldInterceptBack() -> return
            fragment.canGoBack() -> activity.supportFragmentManager.popBackStack()
            fragment.exitPending -> activity.finishAffinity()
            else -> {
                // a second back press within the delay closes the app
                Handler(Looper.getMainLooper())
                    .postDelayed({ fragment.exitPending = false }, BaseBrowserFragment.EXIT_DELAY)
                fragment.exitPending = true
                fragment.snackbarProvider.showSnackbar(SnackbarState(fragment.getString(R.string.toast_message_exit)))
            }
        }
    }
}
