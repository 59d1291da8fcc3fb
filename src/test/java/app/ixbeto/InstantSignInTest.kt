/*
 * Drives the sign-in APIs against LocalBackend through one Retrofit client. Its in-memory cookie
 * jar holds the session, so the user id parsed from those cookies shows who is signed in at each
 * step: 0 before sign-in and after logout, 1001 after each sign-in. The one-time code is read from
 * what is printed to System.out during the phone sign-in call, which is captured for that call
 * only. The credential that EnableLoginCall returns is then put into an Intent as a Smart Lock
 * Credential and handed to IxbeToService as the picker's result.
 */
package app.ixbeto

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.cookies.WebCookieStore
import app.jalsano.data.AuthRepository
import app.jalsano.data.MoshiRepository
import app.jalsano.tracking.ViewModelFactory
import appinfo.AppInfoRepository
import backend.LocalBackend
import com.google.android.gms.auth.api.credentials.Credentials
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AuthConfig
import galronex.auth.CookieParser
import ixbeto.EnableLoginCall
import ixbeto.InstantLoginRepository
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ny.NetworkConfig
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import ru.renlero.id.jalsano.initAuth.InitAuthApi
import ru.renlero.id.jalsano.initAuth.InitAuthRequestBody
import ru.renlero.id.jalsano.ixbeTo.data.api.InstantLoginApi
import ru.renlero.id.jalsano.tracking.TrackingApi
import ru.renlero.id.logout.data.api.LogoutComposerApi
import ru.renlero.app.android.atoms.parsing.adapter.HtmlMoshiAdapter
import text.TextValue
import com.google.android.gms.auth.api.credentials.Credential as SmartlockCredential

/**
 * Sign-in with phone and code through the sign-in repository, then instant sign-in: the service hands this device a credential, and on a new session the
 * credential picked from Smart Lock signs the same courier in.
 */
@RunWith(RobolectricTestRunner::class)
class InstantSignInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val url = LocalBackend.url()
    /**
     * Configured for the STAGE environment with the LocalBackend endpoint; its cookieSync() is
     * what AuthRepository receives.
     */
    private val store = WebCookieStore(AuthConfig(AuthConfig.Environment.STAGE, AuthConfig.AppSource("flex"), AuthConfig.Endpoint(url), "flex"))
    // The session's cookies; the app's WebView-backed store keeps only https cookies, and the stand-in is http.
    private val cookies = mutableMapOf<String, Cookie>()
    /**
     * TextValue fields go through HtmlMoshiAdapter; other Kotlin classes use
     * KotlinJsonAdapterFactory, which is added last because Moshi consults adapters in the order
     * they are added.
     */
    private val moshi = Moshi.Builder().add(TextValue::class.java, HtmlMoshiAdapter()).add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(OkHttpClient.Builder().cookieJar(object : CookieJar {
            // Keys cookies by name, so a cookie set again under the same name replaces the earlier
            // one whatever its domain or path.
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this@InstantSignInTest.cookies[it.name] = it }
            // Sends every held cookie with each request, regardless of the URL.
            override fun loadForRequest(url: HttpUrl) = cookies.values.toList()
        }).build())
        .build()
    private val appInfo = AppInfoRepository(app)

    /**
     * Parses the user id from a copy of the cookies held at this moment.
     */
    private fun userId() = CookieParser.parseUserId(ArrayList(cookies.values))

    @Test
    fun phoneAndCodeSignInThenTheSavedCredentialSignsInAgain() = runBlocking {
        // Opening an auth session for client "flex" leaves cookies that carry user id 0, as the
        // next line checks.
        retrofit.create(InitAuthApi::class.java).initAuth(InitAuthRequestBody(clientId = "flex"))
        assertEquals(0L, userId())
        val auth = AuthRepository(
            app, retrofit.create(ActionApi::class.java), retrofit.create(MtsApi::class.java), store.cookieSync(),
            { NetworkConfig() }, { null }, appInfo, MoshiRepository(moshi),
            ViewModelFactory(retrofit.create(TrackingApi::class.java), CoroutineScope(Dispatchers.IO)),
        )
        val log = ByteArrayOutputStream()
        val out = System.out
        // Autoflush sends each printed line to the buffer at once; the finally block puts
        // System.out back even if the call throws.
        System.setOut(PrintStream(log, true))
        try {
            auth.submitAction("/composer-api.bx/_action/signInByPhone", mapOf("phone" to PHONE), false, false)
        } finally {
            System.setOut(out)
        }
        // The code is the digits after the phone number in the captured log; !! fails the test if
        // no such line was printed.
        val code = Regex("one-time sign-in code for \\+79990001122: (\\d+)").find(log.toString())!!.groupValues[1]
        // Submitting the code on the same repository and cookie jar completes the sign-in; a token
        // in the response data and user id 1001 confirm it.
        val signedIn = auth.submitAction("/composer-api.bx/_action/signInByCode", mapOf("otp" to code), false, false)
        assertTrue(signedIn.data?.token != null)
        assertEquals(1001L, userId())

        val repository = InstantLoginRepository(
            retrofit.create(InstantLoginApi::class.java), appInfo, CredentialsWrapper(Credentials.getClient(app))
        )
        // EnableLoginCall is invoked as a function with client "flex" and the action name; its
        // result carries the phone and password used for the later instant sign-in.
        val saved = EnableLoginCall(repository, "flex", "instantLoginEnable")()
        // Logging out drops the user id back to 0, so a later 1001 can only come from the saved
        // credential.
        retrofit.create(LogoutComposerApi::class.java).logout(canConfirmTrusted = false, body = emptyMap())
        assertEquals(0L, userId())

        // This extra key is the one under which Smart Lock's picker returns its chosen Credential.
        val picked = Intent().putExtra(
            "com.google.android.gms.credentials.Credential",
            SmartlockCredential.Builder(saved.phone).setPassword(saved.password).build()
        )
        // RESULT_OK with that Intent mimics the user picking the saved credential; the service
        // must sign in with it and report Success.
        val result = IxbeToService(app, repository).handleActivityResult(Activity.RESULT_OK, picked)
        assertTrue(result is AuthResult.Success)
        assertEquals(1001L, userId())
    }

    private companion object {
        /**
         * Must be the same number as the one in the regex that finds the one-time code.
         */
        const val PHONE = "+79990001122"
    }
}
