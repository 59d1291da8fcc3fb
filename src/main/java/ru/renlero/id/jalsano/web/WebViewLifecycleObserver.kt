/*
 * Ties a cookie synchronizer's background loop to a lifecycle. On creation it starts the loop on
 * the synchronizer's scope unless one is running. On destruction it stops the loop and runs one
 * last sync.
 */
package ru.renlero.id.jalsano.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import auth.webview.CookieSyncLoop
import auth.webview.WebViewCookieSynchronizer

class WebViewLifecycleObserver(private val synchronizer: WebViewCookieSynchronizer) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A null or finished job both fail this check, so a new loop starts; repeated
                // ON_CREATE events keep a single active loop.
                if (synchronizer.job?.isActive != true) {
                    synchronizer.job = synchronizer.scope.launch(block = CookieSyncLoop(synchronizer))
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Removing itself first stops any later events from reaching this observer.
                source.lifecycle.removeObserver(this)
                synchronizer.job?.cancel()
                synchronizer.job = null

                // The final sync is launched on the synchronizer's scope rather than in the
                // cancelled job.
                synchronizer.scope.launch {
                    synchronizer.syncCookies()
                }
            }

            else -> Unit // NoOp.
        }
    }
}
