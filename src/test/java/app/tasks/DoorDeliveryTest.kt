package app.tasks

import android.Manifest
import android.view.View
import android.widget.ImageView
import backend.LocalBackend
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.JsonArray
import giveout.screen.GiveoutContainerFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.tap

/** A parcel left at the client's door with a photo, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DoorDeliveryTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    @Test
    fun courierPhotographsTheParcelAtTheDoorRetakesItAndFinishes() {
        // the current task, to the door, arrived at its address
        LocalBackend.db.add("tasks", JsonArray().apply { add(courier.task(10)) })
        courier.task(10).apply { addProperty("is_active", true); addProperty("state", "ARRIVED") }
        courier.onFoot()
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        val home = start.signIn()
        fun page() = start.taskPage(home)
        start.waitFor("the arrived task's page") { courier.at(55.757, 37.615); page()?.findViewById<View>(R.id.button_state)?.isShown == true }
        tap(page()!!.findViewById<View>(R.id.button_state)!!)
        // the screen has read the task's photo (none yet: the finish button off) before the placeholder is tapped
        start.waitFor("the door's hand-over") {
            home.findViewById<View>(R.id.image_placeholder_photo)?.isShown == true && home.findViewById<View>(R.id.button_complete)?.isEnabled == false
        }

        /**
         * The camera (its stand-in writes a plain picture), the shot confirmed on its preview, back at the door with it: the app
         * stores the new photo, and the screen shows it once it has read it back (finishing before that sends the earlier one).
         */
        fun takePhoto() {
            val pictures = File(start.app.filesDir, "pictures")
            val earlier = pictures.listFiles().orEmpty().toSet()
            start.waitFor("the camera") { home.findViewById<View>(R.id.button_capture)?.isShown == true }
            // the shutter sound off first: no sound device plays it here
            tap(home.findViewById<View>(R.id.image_button_shutter_sound)!!)
            tap(home.findViewById<View>(R.id.button_capture)!!)
            start.waitFor("the shot's preview") { home.findViewById<View>(R.id.image_button_confirm)?.isShown == true }
            tap(home.findViewById<View>(R.id.image_button_confirm)!!)
            start.waitFor("back at the door with the photo") {
                (home.supportFragmentManager.findFragmentById(R.id.main_content) as? GiveoutContainerFragment)?.childFragmentManager?.fragments?.singleOrNull()?.isResumed == true &&
                    home.findViewById<View>(R.id.button_complete)?.let { it.isShown && it.isEnabled } == true &&
                    home.findViewById<View>(R.id.image_placeholder_photo)?.findViewById<ImageView>(R.id.image_holder)?.let { DrawableImageViewTarget(it).request }
                        .toString().let { shown -> pictures.listFiles().orEmpty().any { it !in earlier && it.name in shown } }
            }
        }
        tap(home.findViewById<View>(R.id.image_placeholder_photo)!!)
        takePhoto()
        // the photo's preview, and a new one taken in its place a second later (the photos are named by the second;
        // Robolectric's clock moves only when the test moves it)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(home.findViewById<View>(R.id.image_placeholder_photo)!!)
        start.waitFor("the preview's retake button") { home.findViewById<View>(R.id.button_recreate_photo)?.isShown == true }
        tap(home.findViewById<View>(R.id.button_recreate_photo)!!)
        takePhoto()

        tap(home.findViewById<View>(R.id.button_complete)!!)
        start.waitFor("handed over at the stand-in") { courier.at(55.757, 37.615); courier.task(10)["state"].asString == "DONE" }
        val photo = courier.task(10)["detail"].asJsonObject["client"].asJsonObject["task_to_door_image"].asString
        assertTrue(photo, photo.contains("/photos/"))
        start.waitFor("home again") { home.supportFragmentManager.findFragmentById(R.id.main_content) !is GiveoutContainerFragment }
    }
}
