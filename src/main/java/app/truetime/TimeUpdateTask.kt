/*
 * Emits one TimeUpdate event with a time fixed when the task was created, not when call runs.
 */
package app.truetime

import java.util.concurrent.Callable
import ru.renlero.flex.base.domain.model.StateMachineEvent

class TimeUpdateTask(private val owner: TrueTimeManager, private val time: Long) : Callable<Unit> {
    override fun call() {
        owner.stateMachineInteractor.emitEvent(
            StateMachineEvent.TimeUpdate(time)
        )
    }
}
