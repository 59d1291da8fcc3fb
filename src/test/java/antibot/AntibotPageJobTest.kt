package antibot

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.auth.AppModules
import auth.webview.AuthWebViewFragment
import backend.LocalBackend
import com.google.gson.JsonArray
import java.net.HttpURLConnection
import java.net.URL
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

/** From the app's start: the sign-in service answers the phone with an antibot challenge (403); its page, once met, lets the sign-in go on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AntibotPageJobTest {

    /**
     * The rule starts the app, and its helpers drive the sign-in and wait for conditions.
     */
    @get:Rule
    val start = StartedApp()

    @Test
    fun challengeOnThePhoneShowsItsPageAndTheMetChallengeGoesOnToTheCode() {
        // The backend's signIn object must already exist; this adds the phone to the list it
        // challenges.
        LocalBackend.db.getAsJsonObject("signIn").add("antibotPhones", JsonArray().apply { add("+79990001122") })
        // onSubmit runs with the sign-in activity after the phone has been submitted.
        start.signIn(onSubmit = { auth ->
            fun page() = auth.supportFragmentManager.findFragmentById(R.id.authFlowContainer)
            start.waitFor("the antibot page") { page() is AuthWebViewFragment && shadowOf(page()!!.requireView() as WebView).lastLoadedUrl != null }
            val web = page()!!.requireView() as WebView
            val challenge = shadowOf(web).lastLoadedUrl
            // what the page does once the user meets its challenge: it posts back to the service, then leaves for the flow
            val met = URL(challenge).openConnection() as HttpURLConnection
            met.requestMethod = "POST"
            met.setRequestProperty("Cookie", AppModules.requireConfig().getCookieTools().getCookies()!!.joinToString("; "))
            assertEquals(200, met.responseCode)
            shadowOf(web).webViewClient!!.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse("app://signin")
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        })
    }
}
