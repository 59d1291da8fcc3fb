/*
 * Dialog button listener that opens the system date and time settings screen through the state
 * machine's activity.
 */
package app.navigation3

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import ru.renlero.flex.base.presentation.ActivityStateMachine

class DateSettingsClickListener(private val stateMachine: ActivityStateMachine) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        // Nothing starts if the activity is null.
        stateMachine.activity?.startActivity(intent)
    }
}
