/*
 * Dialog button listener that dequeues the GPS-required alert and then opens the system location
 * settings screen.
 */
package app.navigation3

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.base.presentation.ActivityStateMachine

class GpsSettingsClickListener(private val stateMachine: ActivityStateMachine) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dequeue event is emitted first and regardless of whether an activity is available
        // below.
        stateMachine.interactor.emitEvent(StateMachineEvent.Alert.Dequeue("DIALOG_GPS_REQUIRED"))
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        stateMachine.activity?.startActivity(intent)
    }
}
