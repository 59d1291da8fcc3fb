package app.logout

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth.AppModules
import backend.LocalBackend
import java.net.HttpURLConnection
import java.net.URL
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
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.selfreg.main.SelfregActivity
import ru.renlero.id.logout.presentation.LogoutActivity
import start.StartedApp
import start.tap

/** Logging out from the app's start: from the profile menu, or silently when the backend no longer knows the session; both open the startup screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogoutJobTest {

    @get:Rule
    val start = StartedApp()

    private fun userId() = AppModules.requireConfig().let { it.cookieHandler.getUserIdFromCookies(it.getCookieTools().getCookies()) }

    /** The app restarted from the main activity to the startup screen: the self-registration welcome with its login button. */
    private fun startupScreenShown() {
        assertTrue(start.next() is MainActivity)
        val startup = start.next()
        assertTrue(startup is SelfregActivity)
        start.waitFor("the welcome page") { startup.findViewById<View>(R.id.button_login_action) != null }
        assertEquals(0L, userId())
    }

    @Test
    fun profileMenuLogoutEndsTheSessionAndOpensTheStartupScreen() {
        val home = start.signIn()
        tap(AccountScreens.profile(home).requireView().findViewById<View>(R.id.text_button_logout)!!)
        start.waitFor("the logout dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(start.next() is LogoutActivity)
        startupScreenShown()
    }

    @Test
    fun courierRequestOfAnEndedSessionLogsOutSilently() {
        start.signIn()
        // the session ends on the server (signed out elsewhere): the sign-in service's logout with the app's cookies
        val logout = URL("${LocalBackend.url()}composer-api.bx/_action/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("Cookie", AppModules.requireConfig().getCookieTools().getCookies()!!.joinToString("; "))
        assertEquals(200, logout.responseCode)
        // the next courier request (the shift calendar's) gets 401
        start.openLink(R.string.host_shifts)
        startupScreenShown()
    }
}
