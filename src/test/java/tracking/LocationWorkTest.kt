/*
 * Runs the full app through StartedApp and drives its WorkManager workers that need a location
 * fix. runAt waits until a worker class has enqueued work and grants location permissions. It then
 * runs that work on its own thread through BackgroundTestApp.runWork, while the test thread keeps
 * feeding GPS fixes and idling the main looper. One test checks that LocationWorker's fix ends up
 * in ReportWorker's device report. The other taps a task's state button and reads the
 * TaskEventWorker input that LocationFacadeWorker left, holding the task id and coordinates.
 */
package tracking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import background.BackgroundTestApp
import backend.LocalBackend
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import com.google.gson.Gson
import ru.renlero.flex.base.presentation.view.button.ProgressButton
import ru.renlero.flex.report.data.worker.ReportWorker
import ru.renlero.flex.tasks.data.worker.TaskEventWorker
import ru.renlero.flex.tracking.location.data.LocationWorker
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import ru.renlero.flex.common.domain.model.TaskType
import start.StartedApp
import start.tap
import start.openTask

/** Location-stamped work from the app's start: a one-shot fix for the device report, and a task's event with the fix. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocationWorkTest {

    @get:Rule
    val start = StartedApp()

    /** RxAndroid's main-thread scheduler is made once per process: here it posts to this test's main looper. */
    @Before
    fun mainLooper() = RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

    /** Runs the app's last enqueued [worker] as WorkManager would, while the phone gives its GPS fix on the main looper. */
    private fun runAt(worker: Class<*>, latitude: Double, longitude: Double): ListenableWorker.Result {
        val workManager = WorkManager.getInstance(start.app)
        // WorkManager tags each request with its worker's class name, so this waits until that
        // worker has been enqueued.
        start.waitFor("${worker.simpleName} enqueued") { workManager.getWorkInfosByTag(worker.name).get().isNotEmpty() }
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f }
        // The worker runs off the test thread, so this thread stays free to deliver fixes and run
        // main-looper tasks until the work finishes.
        val run = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { BackgroundTestApp.runWork(workManager, worker) }
        while (!run.isDone) {
            // The same Location object is sent each round with its time reset to now.
            shadowOf(start.app.getSystemService(LocationManager::class.java)).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // get rethrows, wrapped, any exception the work threw.
        return run.get()
    }

    /** Signed in, the settings flag asks for the device report: LocationWorker's fix goes with ReportWorker's report to the stand-in. */
    @Test
    fun theDeviceReportGoesWithTheFixOfItsLocationWorker() {
        start.signIn()
        // The flag is raised after sign-in. The test's last step waits for it to fall back to
        // false after the report.
        UserPreferences(start.app).sendDeviceState.value = true

        assertTrue(runAt(LocationWorker::class.java, 55.7512, 37.6184) is ListenableWorker.Result.Success)
        // ReportWorker runs directly, with no fixes fed, after LocationWorker has taken its fix.
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(WorkManager.getInstance(start.app), ReportWorker::class.java))

        // Reads the last device state the local backend stored, as JSON text, which also serves as
        // the failure message.
        val report = LocalBackend.db.getAsJsonArray("deviceStates").last().toString()
        assertTrue(report, "55.7512" in report && "37.6184" in report)
        start.waitFor("the flag lowered") { !UserPreferences(start.app).sendDeviceState.value }
    }

    /** Starting a task from its screen: LocationFacadeWorker takes the fix and hands the task's event on with it. */
    @Test
    fun aTaskStartedFromItsScreenHandsItsEventOnWithTheFix() {
        val main = start.signIn()
        openTask(main, 1, TaskType.CLIENT_DELIVERY)
        start.waitFor("the task's state button") { main.findViewById<ProgressButton>(R.id.fragment_delivery_state_button)?.let { it.isShown && it.text.isNotEmpty() } == true }
        // The tap goes to the ProgressButton's inner button view.
        tap(main.findViewById<ProgressButton>(R.id.fragment_delivery_state_button)!!.findViewById<android.view.View>(R.id.button)!!)

        assertEquals(ListenableWorker.Result.success(), runAt(LocationFacadeWorker::class.java, 55.7601, 37.6102))

        // The cast reaches the work database, which the public WorkManager type does not expose.
        val workManager = WorkManager.getInstance(start.app) as WorkManagerImpl
        val event = workManager.getWorkInfosByTag(TaskEventWorker::class.java.name).get().single()
        // The query runs on a separate executor thread. The spec's input holds only a request id,
        // and the event's actual input is read from WorkerPreferences under that id.
        val request = Executors.newSingleThreadExecutor().submit<String> { workManager.workDatabase.workSpecDao().getWorkSpec(event.id.toString())!!.input.getString("KEY_REQUEST_ID") }.get()
        val input = WorkerPreferences(Gson(), start.app).workInputData(request).value
        assertEquals("1", input["KEY_TASK_ID"])
        // The coordinates are checked only by the latitude appearing in the stored value's text.
        assertTrue("$input", "55.7601" in input["CURRENT_COURIER_COORDINATES"].toString())
    }
}
