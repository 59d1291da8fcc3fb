package background

import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.worker.WorkerHelper
import worker.scheduling.CleanTemporaryFilesScheduler
import java.io.File
import ru.renlero.flex.data.worker.CleanTemporaryFilesWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class CleanTemporaryFilesWorkerTest {

    @Test
    fun scheduledCleanupDeletesPicturesOlderThanTwoDays() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val pictures = File(app.filesDir, "pictures").apply { mkdirs() }
        val old = File(pictures, "old.jpg").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 3 * 86_400_000L) }
        val fresh = File(pictures, "fresh.jpg").apply { writeText("x") }
        val workManager = app.workManager()

        CleanTemporaryFilesScheduler(WorkerHelper(workManager, app.workerPreferences())).dismiss()

        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, CleanTemporaryFilesWorker::class.java))
        assertFalse(old.exists())
        assertTrue(fresh.exists())
    }
}
