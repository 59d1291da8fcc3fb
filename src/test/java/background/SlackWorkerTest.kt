/*
 * Enqueues SlackWorker twice through WorkerHelper. Complete input must succeed; the same input
 * without the content key must fail rather than retry. runWork skips ids it has already run, so
 * the second call picks the second work.
 */
package background

import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.SlackWorker
import ru.renlero.flex.base.data.worker.WorkerHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class SlackWorkerTest {

    @Test
    fun slackWorkerPostsTheReportAndAMissingFieldFailsWithoutRetry() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        app.userPreferences.isUserLoggedIn.value = true
        val workManager = app.workManager()
        val helper = WorkerHelper(workManager, app.workerPreferences())
        val report = mapOf("KEY_SLACK_CHANNEL" to "ca-error-log", "KEY_SLACK_CONTENT" to "ERROR_ID: e1", "KEY_SLACK_REPORT_ID" to "e1")

        helper.runWork(StartWorkModel("e1", SlackWorker::class.java, report), "GLOBAL_WORKER_TAG")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, SlackWorker::class.java))

        // Subtracting the key builds a new map without it; the name e2 makes this a separate work.
        helper.runWork(StartWorkModel("e2", SlackWorker::class.java, report - "KEY_SLACK_CONTENT"), "GLOBAL_WORKER_TAG")
        assertEquals(ListenableWorker.Result.failure(), BackgroundTestApp.runWork(workManager, SlackWorker::class.java))
    }
}
