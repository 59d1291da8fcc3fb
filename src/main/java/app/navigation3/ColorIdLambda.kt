/*
 * Forwards an integer status to the state machine's disposables, and is skipped when that property
 * is null.
 */
package app.navigation3

import ru.renlero.flex.base.presentation.ActivityStateMachine

class ColorIdLambda(private val stateMachine: ActivityStateMachine) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        stateMachine.disposables?.onStatusChanged(status)
    }
}
