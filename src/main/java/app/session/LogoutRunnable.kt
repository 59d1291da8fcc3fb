/*
 * Runs one of two actions chosen by kind: kind 0 treats target as a LogoutRepositoryImpl and does
 * its local logout, cancelling default-tagged work, clearing stores, unregistering push and
 * restarting the main activity; other kinds reset exitPending on a BaseBrowserFragment. A
 * mismatched target throws ClassCastException.
 */
package app.session

import android.content.Intent
import ui.BaseBrowserFragment

class LogoutRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val repo = target as LogoutRepositoryImpl
                val intent = Intent("ru.renlero.flex.MAIN_ACTIVITY")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                repo.workerHelper.cancelAllWorkByTags(listOf("DEFAULT_WORKER_TAG"))
                for (store in repo.stores) {
                    store.clear()
                }
                repo.ozonPushTokenManager.unregister()
                repo.context.startActivity(intent)
            }
            else -> {
                val browser = target as BaseBrowserFragment
                browser.exitPending = false
            }
        }

    }
}
