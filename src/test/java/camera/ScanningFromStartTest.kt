/*
 * Starts the app signed in, with task 7 of the courier's data set as an arrived seller pickup,
 * then opens its page and taps its state button to reach the scanning screen. One test listens for
 * the scanning screen's fragment result, reads the presenter's barcode analyzer by reflection and
 * feeds it one QR result through SuccessListener and BarcodeResultHandler. It then waits for the
 * value to come back. The other test taps the flash icon and checks which drawable it shows. The
 * courier's task data is reset after each test.
 */
package camera

import android.Manifest
import android.graphics.Point
import android.graphics.Rect
import androidx.fragment.app.Fragment
import app.barcode.BarcodeAnalyzer
import app.barcode.BarcodeResultHandler
import app.barcode.SuccessListener
import app.camera.scanning.CameraScanningFragment
import app.tasks.Courier
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import ru.renlero.flex.tasks.presentation.seller.task.SellerPickupTaskFragment
import start.StartedApp
import start.openTask
import start.fragments
import start.tap

/**
 * The seller's certificate scan from the app's start: an arrived seller pickup's state button opens the scanning screen,
 * and the code found in a frame goes back to the screen that opened it. ML Kit's scanner can't run here (its model is a
 * native library), so the run gives the frame's result as ML Kit hands it over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScanningFromStartTest {

    /**
     * Declared before courier, which is built from it as the properties initialise in order.
     */
    @get:Rule val start = StartedApp()

    private val courier = Courier(start)

    /**
     * Runs after each test, pass or fail, so the task edits made through courier do not carry into
     * the next test.
     */
    @After fun putTheTasksBack() = courier.reset()

    /**
     * presenter is declared on BaseMvpFragment, not on the subclass, so it is looked up there and
     * made accessible; the result is whatever the field holds, possibly null.
     */
    private fun presenter(fragment: Fragment) = BaseMvpFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(fragment)

    /** A QR code as ML Kit reports it. */
    private fun qrCode(value: String) = Barcode(object : BarcodeSource {
        // Every field the Barcode reads is supplied: QR format, plain text type, a 100 by 100 box
        // and its four corners; the typed payloads are null because a text code carries none.
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = Rect(0, 0, 100, 100)
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
        // Display, raw and byte values all carry the same string, so whichever one the handler
        // reads yields the code.
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        override fun getRawBytes() = value.toByteArray()
        override fun getCornerPoints() = arrayOf(Point(0, 0), Point(100, 0), Point(100, 100), Point(0, 100))
    })

    @Test
    fun anArrivedSellerPickupScansTheCertificate() {
        // Both the task's own state and its seller_pickup detail state are changed before sign-in,
        // so the data the app loads already has them.
        courier.task(7).apply {
            addProperty("state", "ARRIVED")
            getAsJsonObject("detail").getAsJsonObject("seller_pickup").addProperty("state", "TASK_ARRIVED")
        }
        // Granted up front, so the scanning screen is not held at a permission request.
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        val main = start.signIn()
        // the task's details, as the task list would open them (see TaskScreensFromStartTest)
        openTask(main, 7, TaskType.SELLER_PICKUP)
        start.waitFor("the seller pickup's page with its task") {
            // Waits until the presenter holds a task; runCatching counts a throwing task() as not
            // loaded yet, so the button is tapped only after it returns.
            fragments(main).any { it is SellerPickupTaskFragment && it.isResumed && (presenter(it) as TaskInfoPresenter<*, *>).let { p -> runCatching { p.task() }.isSuccess } }
        }
        // The state button is a compound view; the tap goes to its inner R.id.button.
        tap(fragments(main).first { it is SellerPickupTaskFragment }.requireView().findViewById<android.view.View>(R.id.fragment_seller_pickup_state_button)!!
            .findViewById<android.view.View>(R.id.button)!!)
        var scanning: CameraScanningFragment? = null
        // The lambda stores the found fragment in scanning as a side effect, so it is kept after
        // the wait returns.
        start.waitFor("the scanning screen") { scanning = fragments(main).filterIsInstance<CameraScanningFragment>().firstOrNull { it.isResumed }; scanning != null }

        var scanned: String? = null
        // Registered on the scanning fragment's parent manager under its screen tag, with main as
        // lifecycle owner, so a result set under that tag reaches this listener.
        scanning!!.parentFragmentManager.setFragmentResultListener(CameraNavGraph.CameraScanningScreen.tag, main) { _, result ->
            scanned = result.getString(CameraScanningFragment.KEY_VALUE)
        }
        // barcodeAnalyzer is a private field of the presenter's own class, reached by reflection;
        // the cast fails if that field holds another type.
        val analyzer = presenter(scanning!!)!!.let { p -> p.javaClass.getDeclaredField("barcodeAnalyzer").apply { isAccessible = true }.get(p) } as BarcodeAnalyzer
        // Sends a one-code result list through the same success listener and handler chain that a
        // finished ML Kit scan is given.
        SuccessListener(BarcodeResultHandler(analyzer)).onSuccess(listOf(qrCode("CERT-7")))
        // The result may be delivered through the main looper, so it is awaited rather than read
        // at once.
        start.waitFor("the scanned code") { scanned != null }
        assertEquals("CERT-7", scanned)
    }

    @Test
    fun theFlashButtonShowsTheTorchItTurnedOn() {
        courier.task(7).apply {
            addProperty("state", "ARRIVED")
            getAsJsonObject("detail").getAsJsonObject("seller_pickup").addProperty("state", "TASK_ARRIVED")
        }
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        val main = start.signIn()
        openTask(main, 7, TaskType.SELLER_PICKUP)
        start.waitFor("the seller pickup's page with its task") {
            fragments(main).any { it is SellerPickupTaskFragment && it.isResumed && (presenter(it) as TaskInfoPresenter<*, *>).let { p -> runCatching { p.task() }.isSuccess } }
        }
        tap(fragments(main).first { it is SellerPickupTaskFragment }.requireView().findViewById<android.view.View>(R.id.fragment_seller_pickup_state_button)!!
            .findViewById<android.view.View>(R.id.button)!!)
        var scanning: CameraScanningFragment? = null
        start.waitFor("the scanning screen") { scanning = fragments(main).filterIsInstance<CameraScanningFragment>().firstOrNull { it.isResumed }; scanning != null }

        // The icon is looked up only after the scanning screen is resumed, so its view exists.
        val flash = scanning!!.requireView().findViewById<android.widget.ImageView>(R.id.image_flash_mode)!!
        tap(flash)
        // Waits until the tap leads to a drawable being set on the icon.
        start.waitFor("the flash icon") { flash.drawable != null }
        // createdFromResId names the resource the drawable was loaded from, so this checks for the
        // flash-on icon, not just any icon.
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.drawable).createdFromResId)
    }
}
