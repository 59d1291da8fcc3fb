/*
 * Enqueues GetTasksWorker as unique work with a JSON map from task id to task type, runs it
 * through BackgroundTestApp.runWork and expects success. It then queries the task table for the
 * ids whose localFullInfoFetched is set, expecting exactly 1 and 5.
 */
package ru.renlero.flex.tasks

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import background.BackgroundTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.taskcomplete.TaskCompleteTestApp
import ru.renlero.flex.tasks.data.worker.GetTasksWorker

/** The stored tasks' details refreshed in one batch by GetTasksWorker, enqueued as the app observer does at the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TaskCompleteTestApp::class)
class TaskBatchRefreshTest {

    @Test
    fun eachTaskOfTheBatchIsLoadedByItsTypeIntoTheStore() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        // The logged-in flag is set before the work is enqueued and run.
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        // REPLACE swaps out any unfinished work named GetTasks; the request maps "1" to
        // CLIENT_DELIVERY and "5" to CLIENT_RETURN.
        app.workerHelper().runUniqueWork(StartWorkModel("GetTasks", GetTasksWorker::class.java,
            mapOf(GetTasksWorker.KEY_GET_TASKS_REQUEST to """{"1":"CLIENT_DELIVERY","5":"CLIENT_RETURN"}""")), ExistingWorkPolicy.REPLACE, "DEFAULT_WORKER_TAG")

        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, GetTasksWorker::class.java))
        // Ids come back in ascending order. generateSequence reads rows until moveToNext returns
        // false, and use closes the cursor.
        val stored = app.database.openHelper.readableDatabase.query("SELECT id FROM task WHERE localFullInfoFetched ORDER BY id").use {
            generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList()
        }
        assertEquals(listOf(1L, 5L), stored)
    }
}
