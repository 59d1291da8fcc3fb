/*
 * Runs the policy flow through the whole started app. It signs in, then feeds a GPS fix to the
 * shadow LocationManager on each poll until home's fragment manager holds a
 * PersonalDataPolicyFragment. It waits for the page's text, taps agree and waits for the user
 * preference to clear. Finally it checks the accepted policy id in LocalBackend's agreements
 * record.
 */
package ru.renlero.flex.agreements

import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import backend.LocalBackend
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
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import start.StartedApp
import start.tap

/** Personal-data policy from the app's start: a ping tells of a policy the courier has not accepted, home shows it, and agreeing accepts it at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PolicyJobTest {

    @get:Rule
    val start = StartedApp(tracking = true)

    @Test
    fun aNewPolicyFromThePingIsShownAndAccepted() {
        val home = start.signIn()
        val locations = shadowOf(home.getSystemService(LocationManager::class.java))
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61; accuracy = 10f }
        start.waitFor("the policy") {
            // The fix's time is refreshed on each round, so every simulated location carries the
            // current clock rather than the first poll's.
            locations.simulateLocation(fix.apply { time = System.currentTimeMillis() })
            home.supportFragmentManager.findFragmentByTag("PersonalDataPolicyFragment") != null
        }
        // Looks the sheet up under the same tag the wait found.
        val sheet = top(home, "PersonalDataPolicyFragment")
        fun page() = sheet.childFragmentManager.fragments.firstOrNull()?.view
        start.waitFor("the policy's text") { page()?.findViewById<TextView>(R.id.text_policy_content)?.text?.startsWith("Personal data policy") == true }

        tap(page()!!.findViewById<android.view.View>(R.id.button_agree_policy)!!)
        // Reads the app's own UserPreferences from home's context, so the flag checked is the one
        // the app writes.
        start.waitFor("the policy accepted") { !UserPreferences(home).isNewPolicyAvailable.value }
        assertEquals("3", LocalBackend.db.getAsJsonObject("agreements")["acceptedPolicyId"].asString)
    }
}
