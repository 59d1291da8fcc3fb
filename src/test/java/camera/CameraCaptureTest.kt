/*
 * Hosts the camera capture fragment in a minimal MVP activity under Robolectric. It taps the
 * shutter-sound toggle and then the capture button, and checks that one photo lands in the app's
 * pictures folder and that a PhotoPreviewFragment is shown. The host's getServices maps the camera
 * component's Dependencies to the activity itself, and its clock always reports one instant. The
 * expected file name is built from that instant. The test polls the fragment manager while idling
 * the main looper.
 */
package camera

import android.Manifest
import android.content.Context
import app.injection.ServiceMap
import camera.screens.CameraCaptureFragment
import camera.screens.PhotoPreviewFragment
import java.io.File
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import reporting.UnknownErrorSender
import start.tap
import start.waitFor
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpActivity
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.camera.injection.CameraComponent
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import time.ClockService
import time2.TrueTimeInteractor

@RunWith(RobolectricTestRunner::class)
class CameraCaptureTest {

    /**
     * An empty view contract, only so BaseMvpActivity has a view type to bind.
     */
    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    /** The activity that hosts the camera screens and hands them the camera dependencies. */
    class HostActivity : BaseMvpActivity<HostView, HostPresenter>(), HostView, ServiceMap, CameraComponent.Dependencies {
        /**
         * One router, handed both to every presenter created and to router(), so both paths share
         * the same instance.
         */
        val appRouter = Router(emptySet())
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = appRouter } }
        /**
         * A platform list-item layout; the camera fragment is added into android.R.id.content, not
         * into this layout.
         */
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: ru.renlero.flex.base.presentation.view.SnackbarState) {}
        override fun onPageStateAction() {}
        override fun getServices(): Map<Class<*>, Any> = mapOf(CameraComponent.Dependencies::class.java to this)
        override fun appContext(): Context = applicationContext
        /**
         * A clock whose now() is always the same instant, which the file-name assertion below
         * formats again.
         */
        override fun session() = ClockService(object : TrueTimeInteractor {
            override fun now() = Date(1_700_000_000_000L)
            override fun setCacheEnabled(enabled: Boolean) {}
            override fun isCacheReady() = true
            override fun getIdentity(): io.reactivex.Completable = io.reactivex.Completable.complete()
        })
        override fun getUnknownErrorSender() = object : UnknownErrorSender {
            // Rethrows the reported error, so any error sent to developers fails the test instead
            // of being dropped.
            override fun sendToDevelopers(throwable: Throwable, errorId: String) = throw throwable
        }
        override fun router() = appRouter
    }

    @Test
    fun captureWritesThePhotoAndOpensItsPreview() {
        // The activity is already resumed when the fragment is added, so commitNow brings the
        // fragment straight to resumed.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Granted before the fragment is added, so its camera permission check passes from the
        // start.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CameraCaptureFragment()).commitNow()
        // Runs whatever the fragment posted to the main looper while starting.
        ShadowLooper.idleMainLooper()

        // The shutter sound is turned off first: no sound device plays it here.
        tap(activity.findViewById<android.view.View>(R.id.image_button_shutter_sound)!!)
        val capture = activity.findViewById<android.view.View>(R.id.button_capture)!!
        // isShown is true only when the view and all its ancestors are visible and attached.
        waitFor("the capture button") { capture.isShown }
        tap(capture)
        // The picture is saved on the camera thread, and the screen told on the main one.
        val deadline = System.currentTimeMillis() + 30_000
        // Checks every 20 ms for up to 30 s; if no preview appears, the loop simply ends and the
        // final assertion fails.
        while (activity.supportFragmentManager.fragments.none { it is PhotoPreviewFragment } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val pictures = File(activity.filesDir, "pictures")
        // single() needs exactly one file: none, a second one, or a missing folder through !! all
        // fail here.
        val photo = pictures.listFiles()!!.single()
        // The expected name is IMG_, the clock's instant as yyyyMMdd_HHmmss in the US locale, then
        // _temp.jpg; this SimpleDateFormat uses the JVM's default time zone.
        assertEquals("IMG_" + java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(Date(1_700_000_000_000L)) + "_temp.jpg", photo.name)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PhotoPreviewFragment })
    }
}
