/*
 * Implements SyncController with three independent steps: getStatus completes when the task DAO's
 * database check succeeds, dropping its value and passing its error on; start broadcasts the
 * silent-logout action that LogoutReceiver listens for; stop launches TrackingService through
 * startForegroundServiceSafely, passing BiometryFlagResetAction.
 */
package app.session

import android.content.Context
import android.content.Intent
import app.biometry.BiometryFlagResetAction
import app.db.tasks.TaskStorage
import app.rx2.startForegroundServiceSafely
import app.startup2.SyncController
import ru.renlero.flex.tracking.location.data.TrackingService
import io.reactivex.Completable

class LocationLogoutCleanup(
    /** Application context.  */
    val context: Context,
    /** Tasks DAO.  */
    val tasksDao: TaskStorage
) : SyncController {
    override fun getStatus(): Completable =
        tasksDao.isDatabaseCorrect().ignoreElement()

    override fun start() {
        val intent = Intent("SHOULD_SILENT_LOGOUT_EVENT")
        context.sendBroadcast(intent)
    }

    override fun stop(): Unit = context.startForegroundServiceSafely(
        Intent(context, TrackingService::class.java),
        BiometryFlagResetAction
    )
}
