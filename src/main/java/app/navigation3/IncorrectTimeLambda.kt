/*
 * Callback that ignores its Unit argument and shows the incorrect-time dialog on the state
 * machine.
 */
package app.navigation3

import ru.renlero.flex.base.presentation.ActivityStateMachine

class IncorrectTimeLambda(private val stateMachine: ActivityStateMachine) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        stateMachine.showDialog("DIALOG_INCORRECT_TIME")
    }
}
