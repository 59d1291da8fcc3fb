/*
 * Posts a notification saying a task has stayed too long in one state, driven by a task id and an
 * event-type name in the work input. The constructor runs onInject, so the injected fields are set
 * before getWork reads the input and calls sendNotification. That method checks login, reads the
 * task's stored state once, continues only if the state matches the event type, then builds the
 * notification. handleError turns an unauthorized error into a retry and anything else into a
 * failure.
 */
package ru.renlero.flex.tasks.data.worker

import androidx.core.os.bundleOf
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.db.tasks.TaskStorage
import app.injection.DependencyProvider
import app.notify2.NotificationChannels
import app.settings.UserSettingsProvider
import dagger.internal.Preconditions
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.core.app.NotificationCompat.BigTextStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.data.exceptions.UserUnauthorizedException
import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import tasks.factory.TasksDependencies
import tasks.factory.DaggerTasksComponent

class TaskNotifyEventWorker(val context: Context, workerParams: WorkerParameters) :
    BaseWorker<Boolean>(context, workerParams) {

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_TASK_NOTIFY_EVENT_TYPE_NAME = "KEY_TASK_NOTIFY_EVENT_TYPE"
        const val TAG = "TASK_NOTIFY_EVENT_TAG"
    }

    @Inject
    lateinit var tasksDao: TaskStorage

    @Inject
    lateinit var userPreferencesRepository: UserSettingsProvider

    @Inject
    lateinit var pushNotificationManager: NotificationChannels

    override val tag: String = "TASK_NOTIFY_EVENT_TAG"

    /**
     * Must run during construction, because getWork reads the lateinit fields that stay unset
     * until onInject fills them.
     */
    init {
        onInject()
    }

    override fun onInject() {
        // The lookup result is cast to a non-null type, so the constructor throws if no
        // TasksDependencies entry is found.
        val dependencies = DependencyProvider.findDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val componentDependencies = DaggerTasksComponent(dependencies).dependencies
        val preferences = componentDependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)
        val notificationManager = componentDependencies.pushNotificationManager()
        Preconditions.checkNotNullFromComponent(notificationManager)
        TaskNotifyEventWorker_MembersInjector.injectPushNotificationManager(this, notificationManager)
        val preferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(preferencesRepository)
        TaskNotifyEventWorker_MembersInjector.injectUserPreferencesRepository(this, preferencesRepository)
        val taskDao = componentDependencies.taskDao()
        Preconditions.checkNotNullFromComponent(taskDao)
        TaskNotifyEventWorker_MembersInjector.injectTasksDao(this, taskDao)
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val type = workInputData[KEY_TASK_NOTIFY_EVENT_TYPE_NAME]
        if (taskId != null && type != null) {
            return sendNotification(taskId = taskId, type = Type.getByName(type))
        } else {
            // Reached when either key is absent. The error is not a UserUnauthorizedException, so
            // handleError treats it as a failure rather than a retry.
            return Single.error(NullPointerException("Missing data: taskId=$taskId, typeName=$type"))
        }
    }

    /**
     * Only a logged-out user leads to a retry, so the work can run again later. Every other error
     * ends the work.
     */
    override fun handleError(error: Throwable): ListenableWorker.Result = when (error) {
        is UserUnauthorizedException -> ListenableWorker.Result.retry()
        else -> fail("Call execute aborted.")
    }

    private fun sendNotification(taskId: Long, type: Type): Single<Boolean> {
        if (!userPreferencesRepository.isUserLoggedIn.value) {
            return Single.error(UserUnauthorizedException())
        }
        // The event is only relevant while the task is still in the state it was scheduled for
        val notifyType = tasksDao.queryTaskState(taskId).firstOrError().map { it: TaskStateDb ->
            when {
                // Only two pairs pass: ON_WAY with ON_WAY_LONG_TIME, and ARRIVED with
                // ARRIVED_LONG_TIME. For example, a task already ARRIVED paired with
                // ON_WAY_LONG_TIME throws, so the stale event posts nothing. firstOrError also
                // fails if the state query emits nothing.
                it == TaskStateDb.ON_WAY && type == Type.ON_WAY_LONG_TIME -> type
                it == TaskStateDb.ARRIVED && type == Type.ARRIVED_LONG_TIME -> type
                else -> throw IllegalStateException("Inappropriate task status")
            }
        }
        // Runs only after the state check passes. Because the notification is built inside
        // fromCallable, it happens on subscription, and any exception becomes the Single's error.
        return notifyType.flatMap { eventType: Type ->
            Single.fromCallable {
                pushNotificationManager.addAction("ozon.important.channel", taskId.toInt(), { context ->
                    val targetIntent = Intent("ru.renlero.flex.MAIN_ACTIVITY").apply {
                        putExtra("EXTRA_PAYLOAD", bundleOf("CURRENT_TASK_ID" to taskId))
                    }
                    // Using the task id as the request code keeps pending intents for different
                    // tasks apart. FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE
                    // stops the receiver from filling it in.
                    PendingIntent.getActivity(
                        context, taskId.toInt(), targetIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE) },
                    { _, builder ->
                        val text =
                            context.getString(R.string.task_has_one_status_for_long_time_text, taskId, context.getString(eventType.valueRes))
                        // The text combines the task id with the state title from
                        // eventType.valueRes, and the same text feeds the expanded big-text style.
                        builder.setContentText(text)
                        builder.setAutoCancel(true)
                        builder.setPriority(Notification.PRIORITY_MAX)
                        val style = BigTextStyle()
                        style.bigText(text)
                        builder.setStyle(style)
                    })
            }.map { true }
        }
    }

    /**
     * valueRes is the state title shown in the text. delayMs holds 2 hours, or 7,200,000 ms, for
     * ON_WAY_LONG_TIME and 30 minutes, or 1,800,000 ms, for ARRIVED_LONG_TIME.
     */
    enum class Type(val valueRes: Int, val delayMs: Long) {
        ON_WAY_LONG_TIME(R.string.task_state_on_way_title, TimeUnit.HOURS.toMillis(2)),
        ARRIVED_LONG_TIME(R.string.task_state_arrived_title, TimeUnit.MINUTES.toMillis(30));

        companion object {
            /**
             * Matching is exact and case-sensitive: "ARRIVED_LONG_TIME" gives ARRIVED_LONG_TIME,
             * while "arrived_long_time" throws NoSuchElementException, which escapes getWork
             * synchronously.
             */
            fun getByName(name: String): Type =
                values().firstOrNull { it.name == name } ?: throw NoSuchElementException("Can't find type by name: $name")
        }
    }
}
