/*
 * Dialog button listener that dequeues the internet-required alert and then sets the interactor's
 * true-time re-init flag to true.
 */
package app.navigation3

import android.content.DialogInterface
import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.base.presentation.ActivityStateMachine

class InternetRequiredClickListener(private val stateMachine: ActivityStateMachine) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        stateMachine.interactor.emitEvent(StateMachineEvent.Alert.Dequeue("DIALOG_INTERNET_REQUIRED"))
        // Deletes the stored flag before writing true, so the value is written afresh.
        stateMachine.interactor.trueTimeReInitRequired.delete()
        stateMachine.interactor.trueTimeReInitRequired.value = true
    }
}
