package app.settings

import id.o_2
import ru.renlero.flex.base.domain.model.StateMachineEvent

/**
 * Every member forwards directly to the repository with nothing added, so the streams and
 * BehaviourContext returned are exactly the repository's own.
 */
internal class StateMachineEventDelegate(
    private val repository: StateMachineEventsContract,
) : StateMachineEventsApi {

    override fun emitEvent(event: StateMachineEvent) = repository.emitEvent(event)

    override fun clearGpsResolutionEvent() = repository.clearGpsResolutionEvent()

    override fun getTrueTimeReInitRequired(): BehaviourContext<Boolean> =
            repository.getTrueTimeReInitRequired()

    override fun observeAlertEvents(): o_2<StateMachineEvent.Alert> =
            repository.observeAlertEvents()

    override fun observeGpsResolutionEvent(): o_2<StateMachineEvent.GpsResolutionRequired> =
            repository.observeGpsResolutionEvent()

    override fun observeIncorrectTimeDialogEvents(): o_2<Unit> =
            repository.observeIncorrectTimeDialogEvents()

    override fun observeStatusBarColorChanges(): o_2<Int> =
            repository.observeStatusBarColorChanges()
}
