/*
 * Signs a courier in from the app's start, then marks the courier as blocked in the local backend.
 * It opens the shift calendar's deep link so that a courier request gets the block answer. It then
 * expects the next activity to be MainActivity started with the block flag, showing the block
 * screen's title. The flag is reset in finally because the backend's data is shared by later
 * tests.
 */
package app.blockuser

import android.widget.TextView
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.main.presentation.MainActivity
import start.StartedApp

/** A signed-in courier whom the backend blocks (418) is taken to the block screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlockUserJobTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun blockedCourierSeesTheBlockScreen() {
        start.signIn()
        val courier = LocalBackend.db.getAsJsonObject("courier")
        // While set, the backend answers this courier's requests with 418.
        courier.addProperty("blocked", true)
        try {
            // any courier request now gets 418: the shift calendar's, opened through its deep link
            start.openLink(R.string.host_shifts)
            val blocked = start.next() as MainActivity
            // The block is shown through the intent extra that MainActivity is started with.
            assertTrue(blocked.intent.getBooleanExtra("ACTION_BLOCK_USER", false))
            // Waits until the title has text, then compares it with the resource string.
            start.waitFor("the block screen's title") { blocked.findViewById<TextView>(R.id.warningTitle)?.text?.isNotEmpty() == true }
            assertEquals(start.app.getString(R.string.block_user_screen_title), blocked.findViewById<TextView>(R.id.warningTitle)!!.text.toString())
        } finally {
            // Resets the flag even when an assertion fails, so later tests sign in unblocked.
            courier.addProperty("blocked", false)
        }
    }
}
