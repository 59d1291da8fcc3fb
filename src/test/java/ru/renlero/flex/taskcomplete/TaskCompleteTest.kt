/*
 * Provides TaskCompleteTestApp, the application class for the task-complete tests, and a test of
 * the bank-card-delivery done path. The app extends TasksTestApp and registers itself in
 * getServices as the task-complete dependencies, the tracking dependencies and AppComponent. It
 * supplies fixed replacements for time, location and the foreground notification. The test saves
 * task 8 and sends bank done, then runs the location facade worker and the done worker by hand.
 * Finally it reads the task back from the backend API and from the local database.
 */
package ru.renlero.flex.taskcomplete

import android.app.Notification
import android.os.Looper
import androidx.work.ListenableWorker
import app.component.TaskCompleteDataModule
import app.fakelocation.FakeLocationInterceptor
import app.notification.ForegroundNotificationManager
import app.scheduling.AppSchedulers
import background.BackgroundTestApp
import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.Executors
import mocklocation.MockLocationSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import ru.renlero.flex.tasks.TasksTestApp
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import ru.renlero.flex.tracking.location.injection.TrackingComponent
import time.ClockService
import time2.TrueTimeInteractor
import tracking.location.impl.LocationRepository

/** The application component's task-complete and tracking parts over the stand-in backend and a Room task store. */
open class TaskCompleteTestApp : TasksTestApp(), TaskCompleteComponent.Dependencies, TrackingComponent.Dependencies {

    /**
     * Adds three entries to the parent's map, each pointing a component interface at this app, so
     * lookups by class reach these overrides. If a key is also in the parent map, this value wins,
     * because the right side of + takes precedence.
     */
    override fun getServices(): Map<Class<*>, Any> = super.getServices() +
        (TaskCompleteComponent.Dependencies::class.java to this) + (TrackingComponent.Dependencies::class.java to this) +
        (app.component.AppComponent::class.java to this)

    override fun getFeatureFlagChecker() = FeatureFlagCheckerImpl(userPreferencesRepository())
    override fun bankTaskSync(): app.tasks2.TaskCompleteInteractor = app.tasks2.BankTaskSync(app.component.TaskCompleteDataModule(this).createTaskCompleteRepository())
    override fun getHwService() = LocationRepository(MockLocationSource(AppSchedulers()),
        FakeLocationInterceptor(ActivityStateMachineRepositoryImpl(appSystemSharedPreferences(), NetworkSharedPreferences(this))), AppSchedulers())
    /**
     * The clock reports device time through Date(), says its cache is ready and completes
     * getIdentity immediately.
     */
    override fun session() = ClockService(object : TrueTimeInteractor {
        override fun now() = Date()
        override fun setCacheEnabled(enabled: Boolean) = Unit
        override fun isCacheReady() = true
        override fun getIdentity(): Completable = Completable.complete()
    })
    /**
     * Builds an empty Notification, and cancelling does nothing.
     */
    override fun trackingNotificationManager() = object : ForegroundNotificationManager {
        override fun buildServiceNotification() = Notification()
        override fun cancelNotifications() = Unit
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TaskCompleteTestApp::class)
class TaskCompleteTest {

    @Test
    fun bankDoneGoesThroughTheLocationFacadeToTheBackendAndStoresTheCompleteTime() {
        val app = RuntimeEnvironment.getApplication() as TaskCompleteTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        app.taskDao().saveBankCardDeliveryTask(TaskEntity().apply { id = 8; type = TaskTypeDb.BANK_CARD_DELIVERY })

        // The upload itself happens in the workers run below; this call leaves work for them to
        // pick up.
        TaskCompleteDataModule(app).taskCompleteRepository().sendBankDone(8).blockingAwait()

        // the facade worker takes a location fix (the main looper delivers it), then enqueues the done worker
        val facade = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            BackgroundTestApp.runWork(workManager, LocationFacadeWorker::class.java)
        }
        while (!facade.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(ListenableWorker.Result.success(), facade.get())
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, BankDoneWorker::class.java))

        // Queries task 8 through the app's own Retrofit instance, so the check reads the server's
        // state rather than the local row.
        val task = app.retrofit.create(TasksApi::class.java).getBankTask(8).blockingGet().bankCardDelivery!!
        assertEquals("TASK_ENDED", task.state)
        // The local row's description must be a time of two digits, a colon and two digits, such
        // as 14:05.
        app.database.openHelper.readableDatabase.query("SELECT description FROM task WHERE id = 8").use {
            it.moveToFirst()
            assertTrue(it.getString(0), Regex("\\d\\d:\\d\\d").matches(it.getString(0)))
        }
    }
}
