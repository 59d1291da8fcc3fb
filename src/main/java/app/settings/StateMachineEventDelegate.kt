/*
 * Implements StateMachineEventsApi by forwarding each call unchanged to the
 * StateMachineEventsContract repository. Emitting, clearing and observing state machine events all
 * go through that one repository, and this class adds no state or logic of its own.
 */
package app.settings

import io.reactivex.Observable
import ru.renlero.flex.base.domain.model.StateMachineEvent

/**
 * Being internal, this class is visible only within its module.
 */
internal class StateMachineEventDelegate(
    private val repository: StateMachineEventsContract,
) : StateMachineEventsApi {

    override fun emitEvent(event: StateMachineEvent) = repository.emitEvent(event)

    override fun clearGpsResolutionEvent() = repository.clearGpsResolutionEvent()

    /**
     * Returns the repository's preference object itself, not a copy of its current value.
     */
    override fun getTrueTimeReInitRequired(): Preference<Boolean> =
            repository.getTrueTimeReInitRequired()

    override fun observeAlertEvents(): Observable<StateMachineEvent.Alert> =
            repository.observeAlertEvents()

    override fun observeGpsResolutionEvent(): Observable<StateMachineEvent.GpsResolutionRequired> =
            repository.observeGpsResolutionEvent()

    override fun observeIncorrectTimeDialogEvents(): Observable<Unit> =
            repository.observeIncorrectTimeDialogEvents()

    override fun observeStatusBarColorChanges(): Observable<Int> =
            repository.observeStatusBarColorChanges()
}
