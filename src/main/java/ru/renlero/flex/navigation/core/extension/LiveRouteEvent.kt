package ru.renlero.flex.navigation.core.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.navigation.core.router.route.RouteEvent

/**
 * Send event to observer and, as a callback function, handle the RouteCommand
 *
 * @param command RouteCommand that describes what to do
 */
infix fun MutableLiveData<RouteEvent>.emit(command: RouteCommand?) {
    // setValue must run on the main thread. Each call wraps the command in a new event, so even a
    // null or repeated command is delivered.
    value = RouteEvent(command)
}

/**
 * Adds the observer to the observers list within the lifecycle and execute code only if
 * [RouteEvent] not handled (first call)
 *
 * @param owner    LifecycleOwner which controls the observer
 * @param block    Is executed with the non-null [RouteCommand] of the event.
 */
fun LiveData<RouteEvent>.observeAndExecuteNonNull(
    owner: LifecycleOwner,
    block: (RouteCommand) -> Unit,
) {
    // LiveData redelivers the latest event to new or restarted observers. Whether block runs again
    // is decided by handleAndExecuteNonNull.
    observeNonNull(owner) { it.handleAndExecuteNonNull(block) }
}

/**
 * Wrapper to ```LiveData.observe(owner: LifecycleOwner, observer: Observer<in T>)``` that skips null events
 *
 * @param owner    LifecycleOwner which controls the observer
 * @param observer  Is used to receive events from LiveData.
 */
fun LiveData<RouteEvent>.observeNonNull(owner: LifecycleOwner, observer: (RouteEvent) -> Unit) {
    this.observe(
        owner,
        Observer {
            // Null values are dropped, so the observer only ever receives non-null events.
            it?.let(observer)
        }
    )
}
