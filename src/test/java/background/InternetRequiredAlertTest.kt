/*
 * Simulates a network loss after the app has started. The test points the host property at a local
 * port nothing listens on, fires available and then lost on every registered network callback, and
 * checks the stored network state. It then runs the enqueued TrueTimeSyncWorker, which must fail,
 * and waits for the dialog carrying the host-connection error text.
 */
package background

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import start.StartedApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.truetime.data.worker.TrueTimeSyncWorker
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InternetRequiredAlertTest {

    @get:Rule
    val start = StartedApp()

    /** The network goes off once the start screen is done: the callback marks it lost, the start's time sync fails and the no-internet alert shows. */
    @Test
    fun networkOffShowsTheNoInternetAlert() {
        val main = start.launch()
        // A non-null next activity means the start screen has moved on; the network is cut only
        // after that.
        start.waitFor("the start screen's next page") { shadowOf(main).peekNextStartedActivity() != null }
        // no request leaves the device: the host is a local port that nothing listens on
        System.setProperty(Host.HOST_URL_PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val manager = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Requires the active network that the Robolectric connectivity shadow reports by default.
        val network = manager.activeNetwork!!
        // Each callback sees the network arrive and then leave, in that order, so the last state
        // stored is the loss.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals("DISCONNECTED", NetworkSharedPreferences(main).networkState.value)
        val workManager = WorkManager.getInstance(main)
        start.waitFor("sync work") { workManager.getWorkInfosByTag(TrueTimeSyncWorker::class.java.name).get().isNotEmpty() }

        // A request to a port with no listener ends in failure, not retry.
        assertEquals(ListenableWorker.Result.failure(), BackgroundTestApp.runWork(workManager, TrueTimeSyncWorker::class.java))

        // The alert is posted asynchronously after the failure, so this polls the latest dialog.
        start.waitFor("no-internet alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(main.getString(R.string.error_host_connection), message.text.toString())
    }
}
