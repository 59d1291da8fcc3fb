/*
 * Starts the app through the StartedApp rule and waits until the start has enqueued
 * CleanTemporaryFilesWorker, then checks its repeat interval. It runs that work once with
 * BackgroundTestApp.runWork and checks which files in the pictures folder survive. The old file's
 * modification time is set three days back, past the two-day cutoff, while the fresh one keeps the
 * current time.
 */
package background

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import start.StartedApp
import ru.renlero.flex.data.worker.CleanTemporaryFilesWorker
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CleanTemporaryFilesWorkerTest {

    @get:Rule
    val start = StartedApp()

    /** The start schedules the clean-up every two days; its run deletes the pictures older than two days. */
    @Test
    fun theStartsCleanupDeletesPicturesOlderThanTwoDays() {
        val pictures = File(start.app.filesDir, "pictures").apply { mkdirs() }
        // 3 * 86,400,000 ms = 259,200,000 ms, so the file looks three days old.
        val old = File(pictures, "old.jpg").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 3 * 86_400_000L) }
        val fresh = File(pictures, "fresh.jpg").apply { writeText("x") }
        val workManager = WorkManager.getInstance(start.launch())
        // The start enqueues asynchronously, so this polls until work tagged with the worker's
        // class name shows up.
        start.waitFor("clean-up work") { workManager.getWorkInfosByTag(CleanTemporaryFilesWorker::class.java.name).get().isNotEmpty() }
        // single() also requires exactly one such work; 2 * 86,400,000 = 172,800,000 ms, two days.
        assertEquals(2 * 86_400_000L, workManager.getWorkInfosByTag(CleanTemporaryFilesWorker::class.java.name).get().single().periodicityInfo!!.repeatIntervalMillis)

        // runWork picks the newest work with this tag that has not run yet and runs it to
        // completion, returning its Result.
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, CleanTemporaryFilesWorker::class.java))
        assertFalse(old.exists())
        assertTrue(fresh.exists())
    }
}
