package app.auth

import app.callbacks2.DefaultAppInfoProvider
import app.init.SdkInitializer
import backend.LocalBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.id.jalsano.data.api.GetEntryRequestBody

/** Sign-in with phone and code through the sign-in module as its initializer builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoWebViewCookieManager::class])
class SignInJobTest {

    @After
    fun clearHost() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    @Test
    fun phoneThenCodeFromTheLogSignsTheAppIn() = runBlocking {
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val module = AppModules.requireConfig()
        fun userId() = module.cookieHandler.getUserIdFromCookies(module.getCookieTools().getCookies())
        val api = module.getActionApi()
        val auth = module.getSessionComponent().authRepository.value

        val entry = api.getEntry("/entry", GetEntryRequestBody(module.getAppInfoRepository().deviceId()))
        assertEquals(0L, userId())
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            auth.submitAction(entry.submitButton!!.action, mapOf(entry.inputs!!.single().name to PHONE), false, false)
        } finally {
            System.setOut(out)
        }
        val otp = api.getOtp("/otp", emptyMap())
        val code = Regex("one-time sign-in code for \\$PHONE: (\\d+)").find(log.toString())!!.groupValues[1]
        val signedIn = auth.submitAction(otp.action, mapOf(otp.input!!.name!! to code), false, false)

        assertTrue(signedIn.status!!.isCompleted == true)
        assertEquals(1001L, userId())
    }

    private companion object {
        const val PHONE = "+79990001122"
    }
}
