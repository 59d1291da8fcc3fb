/*
 * Builds an immutable activity PendingIntent for an implicit intent with the main-activity action;
 * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
 */
package app.di.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object MainPendingIntentFactory : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent {
        val intent = Intent("ru.renlero.flex.MAIN_ACTIVITY").apply { flags = 0 }
        return PendingIntent.getActivity(
            context,
            322322,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
