/*
 * Runs a dismiss callback once, on the owner's next start, then unregisters itself so later starts
 * call nothing.
 */
package ru.renlero.id.jalsano.mobileId

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PendingOnDismissObserver(
    val onDismiss: () -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The event must be ON_START and the lifecycle must also report STARTED.
        if (event == Lifecycle.Event.ON_START &&
            source.lifecycle.currentState == Lifecycle.State.STARTED) {
            onDismiss.invoke()
            source.lifecycle.removeObserver(this)
        }
    }
}
