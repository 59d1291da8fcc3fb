/*
 * Extension functions collect a StateFlow only while the lifecycle owner is at least STARTED, run
 * that collection in the owner's lifecycleScope and pass non-null values to a callback.
 * observeSingleEvent also marks each ValueHolder as loaded, so each holder's value is delivered
 * once.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.viewmodel.ValueHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Wrapper for Observe ValueHolder event from StateFlow.
 * ValueHolder converted in non null value. Multiple subscribers continue receiving event,
 * but only first receive value.
 */
inline fun <T : Any> StateFlow<ValueHolder<out T?>>.observeSingleEvent(
    lifecycleOwner: LifecycleOwner,
    crossinline onSingleEvent: (T) -> Unit
) {
    this.flowWithLifecycle(
        lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    )
        .onEach {
            // Setting loaded on the shared holder means that once one collector has taken the
            // value, other collectors and replays after a restart see loaded as true and get null,
            // so the callback is skipped.
            val value = if (!it.loaded) {
                it.loaded = true
                it.value
            } else {
                null
            }
            if (value != null) {
                onSingleEvent(value)
            }
        }
        .launchIn(lifecycleOwner.lifecycleScope)
}
/**
 * Unlike observeSingleEvent, every non-null emission reaches onEach, including the current value
 * that StateFlow replays each time the owner returns to STARTED.
 */
inline fun <T> StateFlow<T?>.observeEach(
    lifecycleOwner: LifecycleOwner,
    crossinline onEach: (T) -> Unit
) {
    this.flowWithLifecycle(
        lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    )
        .onEach { value ->
            if (value != null) {
                onEach(value)
            }
        }
        .launchIn(lifecycleOwner.lifecycleScope)
}
