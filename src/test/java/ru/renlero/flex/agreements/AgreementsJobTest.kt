package ru.renlero.flex.agreements

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.google.gson.JsonNull
import org.junit.After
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
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.account.StartedApp

/** Personal-data policy from the app's start: a ping that says a new policy is out opens it over home; agreeing is held by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AgreementsJobTest {
    @get:Rule
    val start = StartedApp()

    private val agreements = LocalBackend.db.getAsJsonObject("agreements")

    @After
    fun forget() = agreements.add("acceptedPolicyId", JsonNull.INSTANCE)

    @Test
    fun aNewPolicyIsShownOverHomeAndAccepted() {
        val home = start.signIn()
        val sheet = top(home, "PersonalDataPolicyFragment")
        lateinit var policy: View
        start.waitFor("policy text") {
            sheet.childFragmentManager.fragments.firstOrNull()?.view?.also { policy = it }
                ?.findViewById<TextView>(R.id.text_policy_content)?.text?.startsWith("Personal data policy") == true
        }
        policy.findViewById<View>(R.id.button_agree_policy)!!.performClick()
        start.waitFor("acceptance held") { !agreements.get("acceptedPolicyId").isJsonNull }
        assertEquals("3", agreements.get("acceptedPolicyId").asString)
        start.waitFor("policy closed") { !sheet.isAdded }
        assertTrue(home.supportFragmentManager.findFragmentByTag("PersonalDataPolicyFragment") == null)
    }
}
