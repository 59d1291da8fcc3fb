/*
 * Schedules repeating reminders about draft tasks. scheduleNotification starts a timer counted in
 * minutes on the computation scheduler. When it fires on the io scheduler, it posts a notification
 * through pushNotificationManager and then restarts itself with a 5-minute delay.
 * pushNotificationManager must be assigned before the first timer fires, or the lateinit access
 * throws.
 */
package app.di.worker

import android.content.Context
import app.db.tasks.TaskStore
import app.notify2.NotificationChannels
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

class DraftNotificationManager(
    val context: Context,
    val flexDao: TaskStore,
) {
    val timerDisposables = CompositeDisposable()
    val syncDisposables = CompositeDisposable()
    lateinit var pushNotificationManager: NotificationChannels

    fun scheduleNotification(notifyTime: Long, taskIds: List<Long>) {
        val unit = TimeUnit.MINUTES ?: throw NullPointerException("unit is null")
        val scheduler = Schedulers.computation() ?: throw NullPointerException("scheduler is null")
        val timer = Observable.timer(notifyTime, unit, scheduler)
            .observeOn(Schedulers.io())
        syncDisposables += timer.subscribeBy {
            pushNotificationManager.addAction(
                "ozon.important.channel", 322322,
                MainPendingIntentFactory, DraftNotificationBuilder(this, taskIds)
            )
            // Clearing disposes the current timer before the next one is added, so only one
            // reminder chain stays pending.
            syncDisposables.clear()
            // Keep reminding every 5 minutes until the reminders are cleared
            scheduleNotification(5, taskIds)
        }
    }
}
