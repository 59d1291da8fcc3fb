/*
 * Runs ReportWorker over BackgroundTestApp instead of the full app. The user is marked as logged
 * in and sendDeviceState is set. The work is enqueued through WorkerHelper with a serialized
 * ReportInfo and courier coordinates as input, then run with runWork. The test expects success and
 * the flag cleared.
 */
package background

import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.report.data.model.request.ReportRequest
import ru.renlero.flex.report.data.worker.ReportWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class ReportWorkerTest {

    @Test
    fun reportWorkerSendsTheDeviceStateWithTheCourierPositionAndClearsTheRequestFlag() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        app.userPreferences.isUserLoggedIn.value = true
        app.userPreferences.sendDeviceState.value = true
        // This WorkManager's executor does nothing, so the enqueued work runs only when runWork
        // drives it.
        val workManager = app.workManager()
        val report = ReportRequest.ReportInfo("1.25.0", "robolectric", "35", "2026-12-15T12:00:00", false, emptyList(), emptyList())
        // Both values are JSON strings made with the app's gson, which names fields in lower case
        // with underscores.
        val input = mapOf(
            "KEY_REPORT_REQUEST" to app.gson.toJson(report),
            "CURRENT_COURIER_COORDINATES" to app.gson.toJson(LatLng(55.75, 37.61)),
        )

        // WorkManager tags each request with its worker's class name, which is how runWork finds
        // it afterwards.
        WorkerHelper(workManager, app.workerPreferences())
            .runWork(StartWorkModel("report", ReportWorker::class.java, input), "GLOBAL_WORKER_TAG")

        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, ReportWorker::class.java))
        // A successful run must reset the request flag that was set above.
        assertFalse(app.userPreferences.sendDeviceState.value)
    }
}
