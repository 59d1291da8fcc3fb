/*
 * Signs a user in and out against a backend started in this process on a free port, through the
 * app's own Retrofit APIs and logout view model. One Retrofit client stores every cookie the
 * backend sets in a map keyed by name. The user id parsed from that map therefore shows the
 * session state between steps. signIn walks through init, entry, phone and code in that order.
 * While the phone is submitted it captures System.out to read the code the backend prints. The
 * logout test builds the view model on the same base URL and pumps the main looper until its first
 * result.
 */
package ru.renlero.id.jalsano

import backend.StandInBackend
import app.authstate.AuthState
import app.cookies.WebCookieStore
import app.garvivik.CrossAppShownUserIdsStore
import app.logout.LogoutRepository
import appinfo.AppInfoRepository
import config.AuthConfig
import cookies.CookieSyncManager
import galronex.auth.AccountCookieStore
import galronex.auth.GalroNexSessionRepository
import initauth.LocalCookieInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import presentation.LogoutViewModel
import ru.renlero.app.android.atoms.parsing.adapter.HtmlMoshiAdapter
import text.TextValue
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import galronex.auth.CookieParser
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.GetEntryRequestBody
import ru.renlero.id.jalsano.initAuth.InitAuthApi
import ru.renlero.id.jalsano.initAuth.InitAuthRequestBody
import ru.renlero.id.logout.data.api.LogoutComposerApi

/** Sign-in with phone and one-time code through the app's sign-in APIs and models, and logout through the logout screen's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInActionsTest {

    /**
     * Keyed by cookie name only, so a later cookie of the same name replaces the earlier one
     * whatever its domain or path. JUnit makes a new instance per test, so each test starts with
     * an empty map.
     */
    private val cookies = mutableMapOf<String, Cookie>()
    /**
     * Built when the instance is made; reading baseUrl here starts the backend the first time.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(TextValue::class.java, HtmlMoshiAdapter()).add(KotlinJsonAdapterFactory()).build()))
        .client(OkHttpClient.Builder().cookieJar(object : CookieJar {
            // The parameter shadows the field, hence the this@ qualifier to reach the map.
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this@SignInActionsTest.cookies[it.name] = it }
            // Every stored cookie goes with every request, whatever the URL.
            override fun loadForRequest(url: HttpUrl) = cookies.values.toList()
        }).build())
        .build()

    /**
     * The tests expect 0L before sign-in and after logout, and 1001L once the example user is
     * signed in.
     */
    private fun userId() = CookieParser.parseUserId(ArrayList(cookies.values))

    /** Phone, then the one-time code that the stand-in writes to its log; returns the session's access token. */
    private suspend fun signIn(): String? {
        // Init has to come first; right after it the cookies carry no user, as the next line
        // checks.
        retrofit.create(InitAuthApi::class.java).initAuth(InitAuthRequestBody(clientId = "flex"))
        assertEquals(0L, userId())
        val api = retrofit.create(ActionApi::class.java)
        val entry = api.getEntry("/entry", GetEntryRequestBody(deviceId = "device-1"))
        // single() fails unless the entry page has exactly one input.
        val phoneInput = entry.inputs!!.single()
        val log = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so each line printed during the phone step reaches the buffer at once.
        System.setOut(PrintStream(log, true))
        try {
            api.submitAction(entry.submitButton!!.action, mapOf(phoneInput.name to "+79990001122"))
        } finally {
            // Restored in finally so that a failing request does not leave stdout captured for
            // later tests.
            System.setOut(out)
        }
        val otpPage = api.getOtp("/otp", emptyMap())
        // The plus is escaped and the phone must match as submitted; !! fails the test if no such
        // line was printed.
        val code = Regex("one-time sign-in code for \\+79990001122: (\\d+)").find(log.toString())!!.groupValues[1]
        // The printed code must have the length the code page announces.
        assertEquals(otpPage.otpLength, code.length)
        // Null when the response carries no data or token, which the test below rejects.
        return api.submitAction(otpPage.action, mapOf(otpPage.input!!.name!! to code)).data?.token?.accessToken
    }

    @Test
    fun phoneThenCodeFromLogSignsIn() = runBlocking {
        assertNotNull(signIn())
        // Same check as at the start of signIn, now with the example user's id.
        assertEquals(1001L, userId())
    }

    @Test
    fun logoutScreenEndsTheSessionAndLeavesAnAnonymousOne() {
        // Signs in first, so that the logout has a session to end.
        runBlocking { signIn() }
        val app = RuntimeEnvironment.getApplication()
        // Points the SDK config at the same base URL as the Retrofit client.
        val config = AuthConfig(AuthConfig.Environment.STAGE, AuthConfig.AppSource("flex"), AuthConfig.Endpoint(baseUrl), "flex")
        // This one cookie sync and its parser are shared by the account store, the session
        // repository and the view model.
        val sync = WebCookieStore(config).cookieSync()
        val session = GalroNexSessionRepository(
            config, app.packageName, AccountCookieStore(app, config, sync.cookieParser), sync, sync.cookieParser,
            CrossAppShownUserIdsStore(app.getSharedPreferences("logout-test", 0)), { null }
        )
        val appInfo = AppInfoRepository(app)
        // The logout repository gets the test's Retrofit, so the logout request sends the map's
        // cookies and its responses update the map, which the last assertion reads.
        val viewModel = LogoutViewModel(
            sync, appInfo,
            LogoutRepository(retrofit.create(LogoutComposerApi::class.java), appInfo, LocalCookieInterceptor(sync)),
            CookieSyncManager(sync, session, { null }),
        )
        var closed: AuthState? = null
        // With Unconfined the collector starts on this thread and resumes wherever the flow emits;
        // first() takes the first result and stops collecting.
        CoroutineScope(Dispatchers.Unconfined).launch { closed = viewModel.logoutResult.first() }
        // 30-second deadline; the loop ends as soon as a result arrives.
        val until = System.currentTimeMillis() + 30_000
        while (closed == null && System.currentTimeMillis() < until) {
            // Runs the tasks queued on the main looper; the sleep gives background threads time.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // If the wait ran out, closed is still null and the cast throws, failing the test.
        assertTrue((closed as AuthState.Close).reason is AuthState.Close.Outcome.Success)
        // After logout the cookies no longer name a user.
        assertEquals(0L, userId())
    }

    companion object {
        /**
         * Lazy in the companion, so the backend starts once for all tests of the class.
         */
        private val baseUrl by lazy {
            // Port 0 lets the OS pick a free port; use closes the socket so the backend can bind
            // it.
            val port = ServerSocket(0).use { it.localPort }
            // The URL is built only after main returns.
            StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
            "http://127.0.0.1:$port/"
        }
    }
}
