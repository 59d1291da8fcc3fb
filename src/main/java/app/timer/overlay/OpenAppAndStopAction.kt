/*
 * Click handler for the overlay. It stops and mutes the interactor, opens the activity bound to
 * the main action through an immutable PendingIntent, then stops the service.
 */
package app.timer.overlay

import android.app.PendingIntent
import android.content.Intent
import ru.renlero.flex.valmezo.data.FlexActiveTaskService

class OpenAppAndStopAction(
    private val service: FlexActiveTaskService,
) : () -> Unit {
    override fun invoke() {
        service.valmeZoInteractor.stop()
        service.valmeZoInteractor.setMuted(true)

        // The new-task flag is required because the activity is started from a service rather than
        // from an activity.
        val intent = Intent(ACTIVITY_INTENT_ACTION).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pIntent = PendingIntent.getActivity(
            service, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        pIntent.send()
        service.stopSelf()
    }

    private companion object {
        const val ACTIVITY_INTENT_ACTION = "ru.renlero.flex.MAIN_ACTIVITY"
    }
}
