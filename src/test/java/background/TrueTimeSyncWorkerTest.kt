/*
 * Sets clockOffsetMinutes in LocalBackend's data before launch, waits for the sync work the start
 * enqueues and runs it. The test then compares the stored server time with the device clock and
 * expects the wrong-time alert.
 */
package background

import android.app.Dialog
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import start.StartedApp
import ru.renlero.flex.R
import ru.renlero.flex.truetime.data.worker.TrueTimeSyncWorker
import truetime.TrueTimePreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrueTimeSyncWorkerTest {

    @get:Rule
    val start = StartedApp()

    @After
    fun reset() {
        // LocalBackend's data lives for the whole test JVM, so the offset is removed to keep it
        // out of later tests.
        LocalBackend.db.remove("clockOffsetMinutes")
    }

    /** The start syncs the server's clock (`v1/ntp`); a device clock 90 minutes behind it shows the wrong-time alert. */
    @Test
    fun theStartSyncsTheServerClockAndAWrongDeviceTimeShowsItsAlert() {
        LocalBackend.db.addProperty("clockOffsetMinutes", 90)
        val main = start.launch()
        val workManager = WorkManager.getInstance(main)
        start.waitFor("sync work") { workManager.getWorkInfosByTag(TrueTimeSyncWorker::class.java.name).get().isNotEmpty() }

        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, TrueTimeSyncWorker::class.java))

        // Stored server time minus the device's now gives how far the server is ahead; 90 minutes
        // is 5,400,000 ms.
        val serverAhead = TrueTimePreferences(main).ntpTime.value - System.currentTimeMillis()
        // Allows under a minute of drift: an offset of 5,430,000 ms gives |30,000| < 60,000 and
        // passes.
        assertTrue("$serverAhead", Math.abs(serverAhead - 90 * 60_000L) < 60_000)
        start.waitFor("wrong-time alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(main.getString(R.string.dialog_time_incorrect_message), message.text.toString())
    }
}
