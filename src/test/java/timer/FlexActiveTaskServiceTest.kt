/*
 * Starts FlexActiveTaskService with the START_TIMER_WIDGET intent inside a test application that
 * serves FlexTimerDependencies. It then checks the service's foreground notification and its
 * overlay widget. App owns one TasksDatabase whose TaskStore is shared by the service, by
 * fetchTasks and by the test's raw SQL. fetchTasks fills that store through a FlexTaskRepository
 * pointed at a local backend loaded from stubs/backend-data.json. The steps run in a fixed order:
 * start the service, load the tasks, mark task 1 active, notify the table's observers, then pump
 * the main looper until the timer text appears.
 */
package timer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.widget.LinearLayout
import app.box.mapping.BoxDbMapper
import app.box.mapping.PhotoInfoMapper
import app.context.TasksPreferences
import app.data.di.DatabaseApiFactory
import app.db.tasks.TaskStore
import app.mapping2.AddressMapper
import app.mapping2.ItemSellerRejectReasonBinding
import app.mapping2.MemoMapper
import app.notification.ServiceNotificationHelper
import app.scheduling.AppSchedulers
import app.settings.FeatureFlags
import app.task.mapper.TaskMapper
import app.task.mapper.TaskStateMapper
import app.task.mapper.TaskTypeMapper
import app.tasks.FlexTaskRepository
import background.BackgroundTestApp
import injection.FlexTimerDependencies
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import ru.renlero.flex.base.data.config.UserConfigManagerImpl
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tracking.location.data.LocationRequester
import ru.renlero.flex.valmezo.data.FlexActiveTaskService

/** Active-task timer: the app's TaskWidgetController over the stored tasks drives FlexActiveTaskService's widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlexActiveTaskServiceTest.App::class)
class FlexActiveTaskServiceTest {

    /**
     * Test application that is its own FlexTimerDependencies. getServices returns the base map
     * plus an entry keying that interface to this instance, and taskStore hands out the same store
     * the test writes to.
     */
    class App : BackgroundTestApp(), FlexTimerDependencies {
        /**
         * Lazy, so the database is built once per application on first use, and every user below
         * reaches this one instance.
         */
        val database by lazy { DatabaseApiFactory(javax.inject.Provider<Any> { this }, 0).get() as TasksDatabase }
        val store: TaskStore by lazy { database.taskStore() }
        override fun getServices(): Map<Class<*>, Any> = super.getServices() + (FlexTimerDependencies::class.java to this)
        /**
         * Builds a new helper on every call. The non-null assertion throws if the platform gives
         * no NotificationManager.
         */
        override fun trackingNotificationManager() =
            ServiceNotificationHelper(getSystemService(NotificationManager::class.java)!!, this, UserConfigManagerImpl(userPreferencesRepository()))
        override fun schedulersFactory() = AppSchedulers()
        override fun context(): Context = this
        override fun taskStore(): TaskStore = store
    }

    private fun fetchTasks(app: App) {
        // A stand-in of its own, so that the tasks are as the data file has them (task 1 NEW).
        val port = java.net.ServerSocket(0).use { it.localPort }
        backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        // Keeps the app's Retrofit setup and swaps only the base URL to that local port.
        val retrofit = app.retrofit.newBuilder().baseUrl("http://127.0.0.1:$port/").build()
        // Trampoline runs each step on the calling thread, so the repository's own scheduling adds
        // no thread hops.
        val schedulers = object : app.scheduling.SchedulersComponent {
            override fun getIoScheduler() = Schedulers.trampoline()
            override fun getMainScheduler() = Schedulers.trampoline()
        }
        val flags = object : FeatureFlags {
            override fun isNewPvzFlowAvailable() = false
            override fun isRevertTaskStateOn() = false
            override fun isValmeZoAvailable() = true
        }
        val here = Location("test").apply { latitude = 55.75; longitude = 37.61 }
        // The fetch is subscribed on the io scheduler, and blockingGet holds the test thread until
        // it ends. A failed fetch is rethrown here and fails the test.
        FlexTaskRepository(
            schedulers, retrofit.create(TaskListApi::class.java), app.store, TasksPreferences(app),
            TasksResponseRaw.MapperToTaskResponse(
                TaskRaw.MapperToTaskEntity(
                    AddressRaw.MapperToAddressDb(LatLngExtractor(Geocoder(app))), BoxRaw.MapperToBox(),
                    MemoRaw.MapperToMemoEntity(), TimeslotRaw.MapperToTimeslotDb(), CancelReasonRaw.MapperToTaskCancellationDbModel()
                ),
                ShiftRaw.MapperToShift()
            ),
            ClosedTasksResponse.MapperToClosedTask(
                ClosedTaskRaw.MapperToClosedTask(AddressRaw.MapperToAddress(LatLngExtractor(Geocoder(app))), TaskStateMapper(), TaskTypeMapper())
            ),
            TaskMapper(AddressMapper(), TaskStateMapper(), TaskTypeMapper(), BoxDbMapper, PhotoInfoMapper(), MemoMapper(),
                ItemSellerRejectReasonBinding(LinearLayout(app)), flags),
            LocationRequester { Single.just(Result.success(here)) }
        ).fetchTasks().subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun theTimerServiceShowsItsNotificationAndTheActiveTasksTimeLeft() {
        val app = RuntimeEnvironment.getApplication() as App
        app.userPreferences.isUserLoggedIn.value = true
        ShadowSettings.setCanDrawOverlays(true)

        // create followed by startCommand, with flags 0 and start id 1, runs the service's start
        // lifecycle for this intent.
        val controller = Robolectric.buildService(FlexActiveTaskService::class.java,
            Intent("ru.renlero.flex.START_TIMER_WIDGET")).create().startCommand(0, 1)
        val service = controller.get()
        // The task list loads: empty at first, then the stand-in's tasks, the courier on task 1 (they come inactive).
        TasksPreferences(app).isTriggeredTasksLoading.value = true
        // Runs what the service posted to the main looper while the task list was still empty.
        shadowOf(Looper.getMainLooper()).idle()
        fetchTasks(app)
        // The raw SQL bypasses the database's change tracking, so the next line notifies FTask's
        // observers by hand. Without it the service would not see task 1 become active.
        app.database.openHelper.writableDatabase.execSQL("UPDATE FTask SET isActive = 1 WHERE id = 1")
        app.database.invalidationTracker.notifyObserversByTableNames("FTask")
        // Makes up to 100 rounds of idling the main looper, sleeping 50 ms only while the timer
        // text is still empty. The wait is therefore bounded at about 5 s, and rounds after the
        // text appears only idle.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.overlayView?.binding?.frameContainer?.binding?.textTimerValue?.text.isNullOrEmpty()) Thread.sleep(50)
        }

        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(12345678, shadowOf(service).lastForegroundNotificationId)
        val widget = service.overlayView!!
        // Task 1 comes as NEW in the data, so the divider shows the flex_status_new string.
        assertEquals(app.getString(ru.renlero.flex.R.string.flex_status_new), widget.binding.divider.text.toString())
        assertEquals("1", widget.binding.frameContainer.binding.textTimerValue.text.toString())
        controller.destroy()
    }
}
