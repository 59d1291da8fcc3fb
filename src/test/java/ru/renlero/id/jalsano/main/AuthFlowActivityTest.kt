/*
 * Opens the sign-in host activity under Robolectric against LocalBackend, with the WebView cookie
 * manager shadowed. Each test sets the host property, initializes the SDK and builds the activity.
 * It then drives whichever fragment fills the container by finding its views and tapping them,
 * polling with waitFor because pages load asynchronously. The sign-in test reads the code from
 * captured System.out, types it and checks the LoginResult handed to AppModules.onResult and the
 * user id in the module's cookies. The other tests cover the antibot hook opening a web page with
 * a back icon, and the country list sheet.
 */
package ru.renlero.id.jalsano.main

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppModules
import app.auth.LoginResult
import app.auth.NoWebViewCookieManager
import app.auth.ui.ContextProvider
import android.webkit.WebView
import app.callbacks2.DefaultAppInfoProvider
import app.init.SdkInitializer
import auth.otp.AuthOtpScreen
import auth.webview.AuthWebViewFragment
import backend.LocalBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.renlero.android.cell.text.TextFieldCellView
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ui.bottomsheet2.SheetDialogFragment
import start.tap

/**
 * The sign-in host opens the entry page; a phone of the example data, then its code from the log, signs that user in.
 * The host's close button shows on the first page only, its back button (fast entry) once a page has history, its
 * title the web page's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoWebViewCookieManager::class])
class AuthFlowActivityTest {

    @After
    fun clearHost() {
        // Cleared after each test so the next test, or another class, does not see this backend's
        // URL.
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    /**
     * Checks the condition before each turn, so a condition that already holds costs no idling;
     * after 30 s it fails with "no <what>".
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            // Runs only the tasks already due; the looper's clock does not move, so delayed tasks
            // wait.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun entryPageThenCodePageSignsInTheExampleUser() {
        // Set before the SDK is initialized and the activity built, which read the host.
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        var result: LoginResult? = null
        // Collects the login result delivered at the end of the flow.
        AppModules.onResult = { result = it }

        val activity = Robolectric.buildActivity(AuthFlowActivity::class.java, AuthFlowActivity.createIntent(app, null, false)).setup().get()
        // The first page is the entry page; as a ContextProvider it exposes the view model whose
        // entryVO is non-null once the page has loaded.
        val entry = activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) as ContextProvider
        waitFor("entry page") { entry.viewModel.entryVO() != null }
        // On the first page the close button shows and the back icon does not.
        assertEquals(View.VISIBLE, activity.binding.closeView.visibility)
        assertEquals(View.GONE, activity.binding.iconView.visibility)

        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            // Typed without the country code; the log line read below names it with the leading 7
            // and no plus.
            entry.requireView().findViewById<EditText>(R.id.phoneInput)!!.setText("9990001122")
            tap(entry.requireView().findViewById<Button>(R.id.submitButton)!!)
            // Waited for while stdout is still captured, so a code printed during the page change
            // is not lost.
            waitFor("code page") { activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) is AuthOtpScreen }
        } finally {
            System.setOut(out)
        }
        val code = Regex("one-time sign-in code for 79990001122: (\\d+)").find(log.toString())!!.groupValues[1]

        val otp = activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) as AuthOtpScreen
        waitFor("code page loaded") { otp.viewModel().otp() != null }
        // Moves the clock one second so that delayed UI updates run before the button check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Once the page has history, the close button is hidden.
        assertEquals(View.GONE, activity.binding.closeView.visibility)
        // The text goes into the input view nested inside the cell view.
        otp.requireView().findViewById<TextFieldCellView>(R.id.otpInput)!!.mainView.inputViewGroup.inputView.setText(code)
        tap(otp.requireView().findViewById<View>(R.id.continueButton)!!)
        waitFor("signed in") { result != null }

        assertTrue(result!!.isSignedIn)
        // The host finishes itself after a successful sign-in.
        assertTrue(activity.isFinishing)
        val module = AppModules.requireConfig()
        // The signed-in user's id, read from the cookies the SDK module holds.
        assertEquals(1001L, module.cookieHandler.getUserIdFromCookies(module.getCookieTools().getCookies()))
    }

    @Test
    fun antibotChallengeOfTheServiceOpensItsPageInTheFlowsWebView() {
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val activity = Robolectric.buildActivity(AuthFlowActivity::class.java, AuthFlowActivity.createIntent(app, null, true)).setup().get()

        val challenge = LocalBackend.url() + "antibot/challenge"
        // Calls the module's antibot listener directly with the challenge URL; the flow answers by
        // opening a web fragment.
        AppModules.requireConfig().getAntibotListener()(challenge)
        waitFor("web page") { activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) is AuthWebViewFragment }

        // This fragment's root view is the WebView itself.
        val web = activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer)!!.requireView() as WebView
        waitFor("page loaded") { shadowOf(web).lastLoadedUrl == challenge }
        // The page is not rendered here, so its title is delivered by calling the chrome client
        // directly; the host copies it into its title.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Check")
        waitFor("page title") { activity.binding.titleView.text.toString() == "Check" }
        assertEquals(View.VISIBLE, activity.binding.iconView.visibility)
        // The back icon shows on the web page; tapping it returns to an entry page.
        tap(activity.binding.iconView)
        waitFor("entry page again") { activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) is ContextProvider }
        // Lets delayed updates run before checking that the icon has gone again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, activity.binding.iconView.visibility)
    }

    @Test
    fun countryButtonShowsTheServicesCountryListAndAPickedCountryOpensItsPage() {
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val activity = Robolectric.buildActivity(AuthFlowActivity::class.java, AuthFlowActivity.createIntent(app, null, false)).setup().get()
        val entry = activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer) as ContextProvider
        val countryButton = entry.requireView().findViewById<TextView>(R.id.countryCodeButton)!!
        // The button shows +7 and becomes visible only once the country data has loaded.
        waitFor("country code") { countryButton.text.toString() == "+7" && countryButton.visibility == View.VISIBLE }

        tap(countryButton)
        // Looked up again each time, because the sheet is added asynchronously under the tag
        // "SheetView" in the entry page's child fragments.
        fun sheet() = entry.childFragmentManager.findFragmentByTag("SheetView") as? SheetDialogFragment
        // The backend's data lists two countries.
        waitFor("country list") { (sheet()?.contentView as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = sheet()!!.contentView as RecyclerView
        // A row's view holder exists only once the list has laid that row out.
        waitFor("country rows") { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Kazakhstan +7", (list.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text.toString())
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor("the picked country's page") {
            // A new entry page; checking identity rules out the original one still being shown.
            activity.supportFragmentManager.findFragmentById(R.id.authFlowContainer).let { it is ContextProvider && it !== entry }
        }
    }
}
