package ru.renlero.flex

import android.view.View
import android.widget.TextView
import app.injection.ServiceMap
import app.jalvarex.JalvaRexFragment
import app.session.LogoutReceiver
import app.userban.UserBanReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.tasks.injection.TasksComponent
import start.StartedApp

/** The Application's start: the root component serves the features' keys, the observer registers its receivers, and a courier signs in to home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OzonFlexAppTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun startServesFeatureKeysAndRegistersReceivers() {
        val app = start.app
        val services = (app as ServiceMap).getServices()
        assertSame(services[TasksComponent.Dependencies::class.java], services[ru.renlero.flex.memo.injection.MemoComponent.Dependencies::class.java])
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        assertTrue(receivers.any { it is LogoutReceiver })
        assertTrue(receivers.any { it is UserBanReceiver })
    }

    /** A new user's start leads through the startup gate to the welcome page, whose login button says what it does. */
    @Test
    fun launcherShowsTheWelcomePageWithItsLoginButton() {
        start.launch()
        val welcome = start.next()
        val login = welcome.findViewById<View>(R.id.button_login_action)!!.findViewById<TextView>(R.id.button)!!
        assertEquals(welcome.getString(R.string.fragment_welcome_login), login.text.toString())
    }

    /** A new user signs in from the launcher (welcome, phone, code from the stand-in's log) and sees home; the next start goes through the startup gate to home. */
    @Test
    fun courierSignsInToHomeAndTheNextStartOpensHome() {
        start.signIn()
        val again = start.launch()
        start.waitFor("home on the next start") { again.supportFragmentManager.fragments.any { it is JalvaRexFragment } }
    }
}
