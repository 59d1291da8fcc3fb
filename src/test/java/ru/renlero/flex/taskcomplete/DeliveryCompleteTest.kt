/*
 * Drives delivery task 1 through the task repository and the bank task sync, and checks the stored
 * task state after each step. The first test marks the recipient arrived and expects a work chain
 * for the task, then completes order 5001_1. The second test completes that order first and then
 * runs the queued workers by hand: the location facade worker on its own thread while the main
 * looper is idled, then the undone worker.
 */
package ru.renlero.flex.taskcomplete

import android.os.Looper
import androidx.work.ListenableWorker
import app.component.TaskCompleteDataModule
import background.BackgroundTestApp
import java.util.concurrent.Executors
import app.tasks2.BankTaskSync
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker

/** A client delivery from the stand-in: the courier arrives (the event goes out through the task's upload chain) and completes its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TaskCompleteTestApp::class)
class DeliveryCompleteTest {

    @Test
    fun aClientDeliveryArrivesAndItsOrderIsCompleted() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        val workManager = app.workManager()
        val repository = app.tasksRepository
        // Blocking on the io scheduler keeps the test sequential, so the task row exists before
        // its state is changed.
        repository.loadDeliveryTask(1).subscribeOn(Schedulers.io()).blockingGet()

        repository.updateRecipient(1, "arrive").blockingAwait()
        assertEquals(TaskStateDb.ARRIVED, app.taskDao().queryTaskState(1).blockingFirst())
        // The chain is looked up by the unique name built from the task id as a string; an empty
        // list means nothing was enqueued for task 1.
        val chain = workManager.getWorkInfosForUniqueWork(LocationFacadeWorkerInput.getUniqueNameForChain("1")).get()
        assertTrue(chain.isNotEmpty())
        // while the chain waits, a reload keeps the courier's state
        assertEquals(null, repository.loadDeliveryTask(1).subscribeOn(Schedulers.io()).blockingGet())

        // A fresh repository from the data module completes the order; the next assertion expects
        // task 1 to have ended.
        BankTaskSync(TaskCompleteDataModule(app).createTaskCompleteRepository()).completePrepaidOrder("5001_1").blockingAwait()
        assertEquals(TaskStateDb.ENDED, app.taskDao().queryTaskState(1).blockingFirst())
        workManager.cancelAllWork().result.get()
    }

    @Test
    fun aPrepaidOrderGivenBackReachesTheBackendThroughItsUndoneWorker() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        app.tasksRepository.loadDeliveryTask(1).subscribeOn(Schedulers.io()).blockingGet()

        app.bankTaskSync().completePrepaidOrder("5001_1").blockingAwait()
        // runWork runs on a separate thread so that the test thread stays free to idle the main
        // looper, which the facade worker waits on.
        val facade = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            BackgroundTestApp.runWork(workManager, LocationFacadeWorker::class.java)
        }
        // Polls the future until the worker returns, idling the main looper between 20 ms sleeps.
        while (!facade.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(ListenableWorker.Result.success(), facade.get())
        val undone = Class.forName("ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderUndoneWorker")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, undone))
        // the backend's complete time is stored for the task
        app.database.openHelper.readableDatabase.query("SELECT description FROM task WHERE id = 1").use {
            it.moveToFirst()
            assertTrue(it.getString(0), Regex("\\d\\d:\\d\\d").matches(it.getString(0)))
        }
    }
}
