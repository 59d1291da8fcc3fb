package biometry

import android.content.DialogInterface
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import app.auth.AppModules
import app.jalvarex.JalvaRexFragment
import auth.biometry.SetPublicKeyCoroutine
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import ru.renlero.id.jalsano.main.AuthFlowActivity
import start.StartedApp

/** From the app's start: a device whose key the service holds is offered biometric sign-in on the entry page; the prompt's signed challenge signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometricSignInJobTest {

    @get:Rule
    val start = StartedApp()

    private fun userId() = AppModules.requireConfig().let { it.cookieHandler.getUserIdFromCookies(it.getCookieTools().getCookies()) }

    @Test
    fun enrolledDeviceSignsInWithThePrompt() {
        val home = start.signIn()
        // enrolled: the device's key in its key store, its public half with the service
        val keys = KeyPairGenerator.getInstance("EC", "AndroidKeyStore").apply {
            initialize(KeyGenParameterSpec.Builder("OZON_PAY_KEY", KeyProperties.PURPOSE_SIGN).setDigests(KeyProperties.DIGEST_SHA256).build())
        }.generateKeyPair()
        runBlocking { SetPublicKeyCoroutine(AppModules.requireConfig().getSessionComponent().biometryRepository.value,
            Base64.getEncoder().encodeToString(keys.public.encoded), "enrol").set() }
        AccountScreens.profile(home).requireView().findViewById<View>(R.id.text_button_logout)!!.performClick()
        start.waitFor("the logout dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        start.next()
        val main = start.next() as MainActivity
        val welcome = start.next()
        start.waitFor("the welcome page") { welcome.findViewById<View>(R.id.button_login_action) != null }
        assertEquals(0L, userId())

        welcome.findViewById<View>(R.id.button_login_action)!!.findViewById<View>(R.id.button)!!.performClick()
        val auth = start.next() as AuthFlowActivity
        // the prompt is up: the user's finger unlocks the key
        val prompt = ViewModelProvider(auth)[androidx.biometric.BiometricViewModel::class.java]
        start.waitFor("the biometric prompt") { prompt.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(prompt) != null }
        val callback = prompt.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(prompt) as BiometricPrompt.AuthenticationCallback
        callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult)
        start.waitFor("home") { main.supportFragmentManager.fragments.any { it is JalvaRexFragment } }
        assertEquals(1001L, userId())
    }
}
