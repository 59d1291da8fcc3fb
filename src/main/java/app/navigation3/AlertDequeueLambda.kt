/*
 * Callback that asks the state machine to show the dialog whose tag an incoming alert event
 * carries.
 */
package app.navigation3

import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.base.presentation.ActivityStateMachine

class AlertDequeueLambda(private val stateMachine: ActivityStateMachine) : Function1<StateMachineEvent.Alert, Unit> {
    override fun invoke(it: StateMachineEvent.Alert) {
        stateMachine.showDialog(it.tag)
    }
}
