/*
 * Follows the app from launch through enrolling biometric sign-in, logging out, and signing in
 * again with the prompt. Device shadows report a screen lock and a strong biometric, and the
 * backend data gains a biometryOffer for the sign-in. While the code step runs, the test accepts
 * the offer dialog, and the backend must then hold exactly one biometry entry. After logout,
 * start.next follows the started activities in order. Tapping login opens AuthFlowActivity, whose
 * BiometricViewModel callback is handed a success directly. The user id read from cookies goes
 * from 0 to the signed-in user's.
 */
package biometry

import android.app.KeyguardManager
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager as SystemBiometricManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import app.auth.AppModules
import app.jalvarex.JalvaRexFragment
import backend.LocalBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.id.jalsano.main.AuthFlowActivity
import start.StartedApp
import start.tap

/** From the app's start: biometric sign-in offered with the code is enrolled; after a logout the entry page opens the prompt, whose signed challenge signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometricSignInJobTest {

    @get:Rule
    val start = StartedApp()

    /**
     * Reads the user id from the current cookies through the app config; it is 0 once logged out.
     */
    private fun userId() = AppModules.requireConfig().let { it.cookieHandler.getUserIdFromCookies(it.getCookieTools().getCookies()) }

    @Test
    fun enrolledDeviceSignsInWithThePrompt() {
        // a phone with a screen lock and a strong biometric; the service offers biometric sign-in with the code's answer
        shadowOf(start.app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // Configures the platform BiometricManager service, which the androidx BiometricManager
        // consults.
        Shadow.extract<ShadowBiometricManager>(start.app.getSystemService(SystemBiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val signIn = LocalBackend.db.getAsJsonObject("signIn")
        // The offer object the backend sends with the code's answer; its presence makes the app
        // ask to enroll.
        signIn.add("biometryOffer", JsonParser.parseString("""{"permission": {"title": "Sign in with your fingerprint?", "subtitle": "Instead of a code next time"}, "analyticTag": "offer"}"""))
        // onCode runs at the code step; tapping the positive button accepts the offer.
        val home = start.signIn(onCode = {
            start.waitFor("the biometry offer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        })
        // single() requires exactly one enrolled device in the backend's biometry map.
        val device = signIn.getAsJsonObject("biometry").entrySet().single().value.asJsonObject
        assertEquals("+79990001122", device.get("phone").asString)
        tap(AccountScreens.profile(home).requireView().findViewById<View>(R.id.text_button_logout)!!)
        start.waitFor("the logout dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // start.next returns started activities in order: the first is passed over, then
        // MainActivity, then the welcome page.
        start.next()
        val main = start.next() as MainActivity
        val welcome = start.next()
        start.waitFor("the welcome page") { welcome.findViewById<View>(R.id.button_login_action) != null }
        assertEquals(0L, userId())

        tap(welcome.findViewById<View>(R.id.button_login_action)!!.findViewById<View>(R.id.button)!!)
        val auth = start.next() as AuthFlowActivity
        // the prompt is up: the user's finger unlocks the key
        val prompt = ViewModelProvider(auth)[androidx.biometric.BiometricViewModel::class.java]
        // getClientCallback is not public, hence reflection; it becomes non-null once the prompt
        // has been set up with its callback.
        start.waitFor("the biometric prompt") { prompt.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(prompt) != null }
        val callback = prompt.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(prompt) as BiometricPrompt.AuthenticationCallback
        // The result's constructor is not public; it is built with a null crypto object and the
        // biometric type, then delivered as a recognised finger would deliver it.
        callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult)
        // Home counts as shown once a JalvaRexFragment is among MainActivity's fragments.
        start.waitFor("home") { main.supportFragmentManager.fragments.any { it is JalvaRexFragment } }
        assertEquals(1001L, userId())
    }
}
