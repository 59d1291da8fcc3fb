package app.jalvarex

import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.LocalBackend
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import start.StartedApp
import start.tap

/** Home's ask to draw over other apps, once the tracking ping turns that feature on, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeOverlayJobTest {

    @get:Rule
    val start = StartedApp(tracking = true)

    @After
    fun putTheDataBack() {
        LocalBackend.db.getAsJsonObject("ping").getAsJsonArray("features").remove(JsonPrimitive("VALMEZO"))
    }

    /** Once the ping turns the overlay feature on, the next start's home asks to allow drawing over apps and leads to its setting. */
    @Test
    fun homeAsksForTheOverlayPermissionOnceTheFeatureIsOn() {
        LocalBackend.db.getAsJsonObject("ping").getAsJsonArray("features").add("VALMEZO")
        val home = start.signIn()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61; accuracy = 10f; time = System.currentTimeMillis() }
        start.waitFor("the overlay feature from the ping") {
            shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            "VALMEZO" in UserPreferences(home).activeFeaturesKeys.value.orEmpty()
        }
        // the next start goes through the startup gate to home again
        val again = start.launch()
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == again.getString(R.string.flex_please_turn_on_managing_overlay)
        }
        start.waitFor("the overlay dialog") { dialog() != null }
        val dialog = dialog()!!
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        ShadowLooper.idleMainLooper()
        // the notification permission's ask went first
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })
    }
}
