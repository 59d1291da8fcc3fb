/*
 * Signs in through the sign-in module's own API and repository, calling suspend functions directly
 * without any screens, with the module built against the local backend. signIn asks for the entry
 * page, submits the phone, takes the one-time code from the captured stdout and submits it on the
 * code page. The tests then read the user id from the module's cookies: 0 before sign-in and after
 * logout, a set id once signed in. Logout is started from a plain host activity, and Robolectric
 * is made to build the activity that the host launched.
 */
package app.auth

import app.callbacks2.DefaultAppInfoProvider
import app.init.SdkInitializer
import backend.LocalBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.appcompat.app.AppCompatActivity
import logoutresult.LogoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.id.jalsano.data.api.GetEntryRequestBody
import ru.renlero.id.logout.presentation.LogoutActivity

/** Sign-in with phone and code, and logout from its screen, through the sign-in module as its initializer builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoWebViewCookieManager::class])
class SignInJobTest {

    /**
     * Clears the host override so that later tests do not reach the local backend.
     */
    @After
    fun clearHost() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    /**
     * Reads the user id from the module's cookies; it is 0 while no one is signed in.
     */
    private fun userId() = AppModules.requireConfig().let { it.cookieHandler.getUserIdFromCookies(it.getCookieTools().getCookies()) }

    /** Starts the sign-in module as the app does, then signs in with the phone and the code from the stand-in's log. */
    private fun signIn() = runBlocking {
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val module = AppModules.requireConfig()
        val api = module.getActionApi()
        val auth = module.getSessionComponent().authRepository.value

        // Asks for the entry page with the device id from the module's app info.
        val entry = api.getEntry("/entry", GetEntryRequestBody(module.getAppInfoRepository().deviceId()))
        assertEquals(0L, userId())
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            // The entry page is expected to have exactly one input, and the phone goes under that
            // input's name.
            auth.submitAction(entry.submitButton!!.action, mapOf(entry.inputs!!.single().name to PHONE), false, false)
        } finally {
            System.setOut(out)
        }
        val otp = api.getOtp("/otp", emptyMap())
        // The regex keeps the plus of PHONE, escaped, in front of the digits.
        val code = Regex("one-time sign-in code for \\$PHONE: (\\d+)").find(log.toString())!!.groupValues[1]
        val signedIn = auth.submitAction(otp.action, mapOf(otp.input!!.name!! to code), false, false)

        // A status with isCompleted null counts as not completed.
        assertTrue(signedIn.status!!.isCompleted == true)
    }

    @Test
    fun phoneThenCodeFromTheLogSignsTheAppIn() {
        signIn()
        // The backend's account for this phone has id 1001.
        assertEquals(1001L, userId())
    }

    @Test
    fun logoutScreenEndsTheSessionAndHandsBackTheAnonymousToken() {
        signIn()
        // A started activity to launch logout from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: LogoutResult? = null
        AppModules.startLogout(host) { result = it }
        // Robolectric does not start launched activities by itself, so the activity is built from
        // the intent the host started.
        Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Runs the looper for up to 30 seconds until the callback fires; if it never fires, the
        // cast below fails on null.
        val until = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertNotNull((result as LogoutResult.Done).token)
        // After logout the cookies no longer carry a user.
        assertEquals(0L, userId())
    }

    private companion object {
        const val PHONE = "+79990001122"
    }
}
