/*
 * Runs the tasks module's background workers inside a Robolectric app of type TasksTestApp. Each
 * test marks the user logged in and queues work through WorkerHelper or the tasks repository. It
 * then runs one worker by hand with BackgroundTestApp.runWork. Finally it checks the outcome at
 * the backend through TasksApi, in the notification manager, in WorkManager's record of unique
 * work, or in the task table.
 */
package ru.renlero.flex.tasks

import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import background.BackgroundTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.worker.CleanPreviousTasksWorker
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.worker.TaskEventWorker
import ru.renlero.flex.tasks.data.worker.TaskNotifyEventWorker
import ru.renlero.flex.tasks.data.worker.TimeReassignedWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class TaskEventWorkersTest {

    @Test
    fun taskEventAndTimeReassignedReachTheBackendAndMissingInputFailsWithoutRetry() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        // Built from the app's WorkManager and worker preferences, so the queued work lands where
        // runWork looks for it.
        val helper = WorkerHelper(workManager, app.workerPreferences())
        val api = app.retrofit.create(TasksApi::class.java)

        val event = """{"transition":"start","timestamp":"2026-12-15T10:00:00.000Z"}"""
        // The input carries the task id and the event's JSON; a "start" event moves the backend's
        // client state to TASK_ON_WAY.
        helper.runWork(StartWorkModel("ev1", TaskEventWorker::class.java, mapOf("KEY_TASK_ID" to "1", "KEY_TASK_EVENT_REQUEST" to event)), "1")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, TaskEventWorker::class.java))
        assertEquals("TASK_ON_WAY", api.getDeliveryTask(1).blockingGet().client!!.state)

        helper.runWork(StartWorkModel("tr1", TimeReassignedWorker::class.java, mapOf("KEY_TASK_ID" to "1")), "1")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, TimeReassignedWorker::class.java))
        assertEquals(true, api.getDeliveryTask(1).blockingGet().client!!.isTimeReassigned)

        // Queued with only the task id and no KEY_TASK_EVENT_REQUEST, so the worker has no event
        // to send.
        helper.runWork(StartWorkModel("ev2", TaskEventWorker::class.java, mapOf("KEY_TASK_ID" to "1")), "1")
        // The expected value is failure, not retry, so the worker must not be rescheduled for
        // missing input.
        assertEquals(ListenableWorker.Result.failure(), BackgroundTestApp.runWork(workManager, TaskEventWorker::class.java))
    }

    @Test
    fun aTaskLeftOnTheWayGetsItsReminderAndAResetDropsIt() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        // Task 31 is stored locally before any event for it is sent.
        app.taskDao().saveBankCardDeliveryTask(TaskEntity().apply { id = 31; type = TaskTypeDb.BANK_CARD_DELIVERY })

        app.tasksRepository.sendTaskEvent(31, "start").blockingAwait()
        // The "start" event queues the notify worker; running it posts a notification whose id is
        // the task id, 31.
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, TaskNotifyEventWorker::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(true, notifications.getNotification(31) != null)

        // A "reset" event for the same task follows the start.
        app.tasksRepository.sendTaskEvent(31, "reset").blockingAwait()
        // The last entry of the unique chain named after task 31 is expected to end CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("TASK_NOTIFY_EVENT_TAG_31").get().last().state)
    }

    @Test
    fun cleanPreviousTasksRemovesOnlyTheTasksLeftFromAnEarlierDay() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        // Task 21 is flagged as left from an earlier day; task 22 below keeps the default flag.
        app.taskDao().saveBankCardDeliveryTask(TaskEntity().apply { id = 21; type = TaskTypeDb.BANK_CARD_DELIVERY; isPrevious = true })
        app.taskDao().saveBankCardDeliveryTask(TaskEntity().apply { id = 22; type = TaskTypeDb.BANK_CARD_DELIVERY })

        app.workerHelper().runWork(StartWorkModel("clean", CleanPreviousTasksWorker::class.java, emptyMap()), "clean")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, CleanPreviousTasksWorker::class.java))
        // The table is read through the raw SQLite helper: one row should survive the clean, and
        // its id should be 22.
        app.database.openHelper.readableDatabase.query("SELECT id FROM task").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(22L, it.getLong(0))
        }
    }
}
