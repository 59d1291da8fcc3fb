package ru.renlero.flex.taskcomplete

import app.component.TaskCompleteDataModule
import app.tasks2.BankTaskSync
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput

/** A client delivery from the stand-in: the courier arrives (the event goes out through the task's upload chain) and completes its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TaskCompleteTestApp::class)
class DeliveryCompleteTest {

    @Test
    fun aClientDeliveryArrivesAndItsOrderIsCompleted() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        val workManager = app.workManager()
        val repository = app.tasksRepository
        repository.loadDeliveryTask(1).subscribeOn(Schedulers.io()).blockingGet()

        repository.updateRecipient(1, "arrive").blockingAwait()
        assertEquals(TaskStateDb.ARRIVED, app.taskDao().queryTaskState(1).blockingFirst())
        val chain = workManager.getWorkInfosForUniqueWork(LocationFacadeWorkerInput.getUniqueNameForChain("1")).get()
        assertTrue(chain.isNotEmpty())
        // while the chain waits, a reload keeps the courier's state
        assertEquals(null, repository.loadDeliveryTask(1).subscribeOn(Schedulers.io()).blockingGet())

        BankTaskSync(TaskCompleteDataModule(app).createTaskCompleteRepository()).completePrepaidOrder("5001_1").blockingAwait()
        assertEquals(TaskStateDb.ENDED, app.taskDao().queryTaskState(1).blockingFirst())
        workManager.cancelAllWork().result.get()
    }
}
