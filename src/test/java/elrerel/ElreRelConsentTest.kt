package elrerel

import android.Manifest
import android.widget.Button
import backend.LocalBackend
import com.google.gson.JsonArray
import elrerel.flow.ElreRelFragment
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
import start.StartedApp
import start.tap

/** From the app's start: a phone that the operator checks by a call gets the consent page; the permissions allowed there reach the service, and the code signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ElreRelConsentTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun consentPageAsksForThePhonesPermissionsThenTheCodeSignsIn() {
        val signIn = LocalBackend.db.getAsJsonObject("signIn")
        signIn.add("elreRelPhones", JsonArray().apply { add("+79990001122") })
        start.signIn(onSubmit = { auth ->
            fun page() = auth.supportFragmentManager.findFragmentById(R.id.authFlowContainer)
            start.waitFor("the consent page") { (page() as? ElreRelFragment)?.view?.findViewById<Button>(R.id.elreRelPrimaryButton)?.text == "Allow" }
            // the courier allows both in the system's dialog
            shadowOf(start.app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
            tap(page()!!.requireView().findViewById<Button>(R.id.elreRelPrimaryButton)!!)
        })
        val sent = signIn.getAsJsonObject("actions").getAsJsonArray("elreRelConsent").last().asJsonObject
        assertEquals("allow", sent.get("galronex_setup_read_history_call").asString)
        assertEquals("allow", sent.get("galronex_setup_call_manage").asString)
    }
}
