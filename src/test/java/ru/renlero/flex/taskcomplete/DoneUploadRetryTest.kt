/*
 * Checks that a bank-done upload that cannot reach the server is kept for a retry, not dropped.
 * OfflineTaskCompleteTestApp replaces the Retrofit instance with one aimed at a local port with no
 * listener. The test runs the location facade worker and then the done worker by hand. It expects
 * a retry result, an enqueued work spec, and the saved input still held in worker preferences.
 */
package ru.renlero.flex.taskcomplete

import android.os.Looper
import androidx.work.ListenableWorker
import app.component.TaskCompleteDataModule
import background.BackgroundTestApp
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.base.data.worker.Keys
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker

/** The task-complete app with the backend out of reach (nothing listens on the port). */
class OfflineTaskCompleteTestApp : TaskCompleteTestApp() {
    private val offline by lazy {
        // Binding port 0 lets the system pick a free port; the socket is closed at once, so
        // nothing listens there and calls fail to connect.
        val port = java.net.ServerSocket(0).use { it.localPort }
        Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }
    /**
     * Because of lazy, every retrofit() call returns the same offline instance.
     */
    override fun retrofit() = offline
}

@RunWith(RobolectricTestRunner::class)
@Config(application = OfflineTaskCompleteTestApp::class)
class DoneUploadRetryTest {

    @Test
    fun aDoneUploadThatCannotReachTheBackendIsRetriedWithItsInputKept() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        app.taskDao().saveBankCardDeliveryTask(TaskEntity().apply { id = 8; type = TaskTypeDb.BANK_CARD_DELIVERY })
        TaskCompleteDataModule(app).taskCompleteRepository().sendBankDone(8).blockingAwait()
        val facade = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            BackgroundTestApp.runWork(workManager, LocationFacadeWorker::class.java)
        }
        while (!facade.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // A retry result, not a failure, is what leaves the work spec enqueued, as the next
        // assertion checks.
        assertEquals(ListenableWorker.Result.retry(), BackgroundTestApp.runWork(workManager, BankDoneWorker::class.java))
        val spec = workManager.getWorkInfosByTag(BankDoneWorker::class.java.name).get().single()
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, spec.state)
        // The spec's input holds only a key into worker preferences. It is read from
        // WorkManagerImpl's database on a separate executor, and the assertion below expects the
        // stored input to still carry the task id.
        val inputId = (workManager as androidx.work.impl.WorkManagerImpl).workDatabase.workSpecDao()
            .let { dao -> Executors.newSingleThreadExecutor().submit<String> { dao.getWorkSpec(spec.id.toString())!!.input.getString(Keys.KEY_WORK_INPUT_DATA_ID) }.get() }
        assertTrue(app.workerPreferences().workInputData(inputId).value.containsKey(BankDoneWorker.KEY_TASK_ID))
    }
}
