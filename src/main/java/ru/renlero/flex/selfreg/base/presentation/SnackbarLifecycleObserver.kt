/*
 * Keeps a SnackbarProvider's view reference in step with a lifecycle: ON_CREATE copies the
 * fragment's current view, and ON_DESTROY clears that view and drops any snackbar.
 */
package ru.renlero.flex.selfreg.base.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.SnackbarProvider

class SnackbarLifecycleObserver(private val host: SnackbarProvider) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> host.view = host.fragment.view
            Lifecycle.Event.ON_DESTROY -> {
                host.view = null
                // When no snackbar is held, the dismissal is skipped, and the field is cleared
                // either way.
                host.snackbar?.dismiss()
                host.snackbar = null
            }
            else -> Unit
        }
    }
}
