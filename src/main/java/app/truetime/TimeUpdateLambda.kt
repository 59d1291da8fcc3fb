/*
 * Sends a TimeUpdate event carrying the current true time.
 */
package app.truetime

import ru.renlero.flex.base.domain.model.StateMachineEvent

class TimeUpdateLambda(private val owner: TrueTimeManager) : (Long) -> Unit {
    /**
     * The tick counter is ignored; the time is read fresh on each call.
     */
    override fun invoke(tick: Long) {
        val trueTime = owner.trueTime.currentDate().time
        val timeUpdateEvent = StateMachineEvent.TimeUpdate(trueTime)
        owner.stateMachineInteractor.emitEvent(timeUpdateEvent)
    }

}
