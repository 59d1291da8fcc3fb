/*
 * Points the app's OkHttp and Retrofit stack at a JDK HttpServer on a free local port through the
 * Host.HOST_URL_PROPERTY system property, then calls UserInfoApi.getCourierInfo. The server
 * records the path and app headers into seen, then answers with the current status plus an
 * x-o3-update-hash header when one is set. A receiver collects the silent-logout and ban actions
 * that ResponseInterceptor broadcasts. Because status and updateHash are fields the handler reads
 * per request, one server can answer differently across calls in a test.
 */
package ru.renlero.flex.base.data.interceptor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.di.factories.GsonFactory
import app.di.factories.OkHttpBuilderFactory
import app.di.factories.RetrofitBuilderFactory
import app.di.factories.RetrofitFactory
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider
import com.sun.net.httpserver.HttpServer
import dagger.internal.InstanceFactory
import dagger.internal.SetFactory
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import okhttp3.CookieJar
import okhttp3.EventListener
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reporting.UnknownErrorSender
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.UserInfoApi
import ru.renlero.flex.base.data.config.UserConfigManagerImpl
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences

@RunWith(RobolectricTestRunner::class)
class HttpStackTest {

    /**
     * Port 0 lets the system pick a free port; the real one is read from server.address after
     * start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableMapOf<String, String?>()

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    /**
     * Read by the handler on each request; 401 unless a test changes it.
     */
    private var status = 401
    private var updateHash: String? = null
    private val app: Application = RuntimeEnvironment.getApplication()
    private val userPreferences = UserPreferences(app)
    private val broadcasts = mutableListOf<String?>()

    /** The app's client stack (OkHttpBuilderFactory, RetrofitFactory) pointed at the local server by the host setting. */
    private fun api(): UserInfoApi {
        // A single context on the root catches every path, so the recorded path is exactly the one
        // Retrofit built.
        server.createContext("/") { exchange ->
            seen["path"] = exchange.requestURI.path
            for (name in listOf("x-o3-app-name", "x-o3-app-version", "x-o3-device-id", "x-o3-device-model", "Device-info"))
                seen[name] = exchange.requestHeaders.getFirst(name)
            updateHash?.let { exchange.responseHeaders.add("x-o3-update-hash", it) }
            val body = "{}".toByteArray()
            // A length of -1 sends no body for non-200 answers; only a 200 writes the two-byte {}
            // body with its length.
            exchange.sendResponseHeaders(status, if (status == 200) body.size.toLong() else -1)
            if (status == 200) exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        // The base URL given to Retrofit below differs, so requests reaching this server show the
        // host setting took over.
        System.setProperty(Host.HOST_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")

        // Fixes ANDROID_ID so the device-id header has a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val filter = IntentFilter("SHOULD_SILENT_LOGOUT_EVENT").apply { addAction("BROADCAST_USER_BAN") }
        // Registered as not exported, so only the app's own broadcasts of the two actions arrive.
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts += intent.action }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Proxy serving only isUserLoggedIn and getUpdateHash from the real UserPreferences, so
        // the interceptor works on the same preferences the test asserts on.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, m, _ ->
            when (m.name) { "isUserLoggedIn" -> userPreferences.isUserLoggedIn; "getUpdateHash" -> userPreferences.updateHash; else -> null }
        } as UserSettingsProvider
        // Every UserInfoProvider method answers null.
        val userInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserInfoProvider::class.java)) { _, _, _ -> null } as UserInfoProvider
        val errors = object : UnknownErrorSender { override fun sendToDevelopers(throwable: Throwable, errorId: String) {} }

        // Interceptor that only proceeds, used for both single-interceptor parameters; the empty
        // set that follows adds no more.
        val passThrough = InstanceFactory.create(Interceptor { it.proceed(it.request()) })
        val clientBuilder = OkHttpBuilderFactory(
            { HostSelectionInterceptorImpl(MobileInfoProvider(app), UserConfigManagerImpl(settings)) },
            { EventListener.Factory { EventListener.NONE } },
            { CookieJar.NO_COOKIES },
            passThrough, passThrough,
            SetFactory.builder<Interceptor>(0, 0).build()
        )
        val retrofit = RetrofitFactory(
            RetrofitBuilderFactory(GsonFactory.InstanceHolder.INSTANCE, InstanceFactory.create("https://flex.example/") as InstanceFactory<String>),
            clientBuilder,
            { ResponseInterceptor(userInfo, app, errors, settings) }
        ).get()
        return retrofit.create(UserInfoApi::class.java)
    }

    private fun call(api: UserInfoApi): Result<Any> {
        // Failures are captured as a Result so an error status doesn't end the test before its
        // assertions, and the looper idle delivers any broadcast the response caused.
        val result = runCatching { api.getCourierInfo().blockingGet() }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun requestGoesToTheSetHostWithAppHeadersAnd401BroadcastsSilentLogout() {
        // Logged in, a 401 must turn into exactly one silent-logout broadcast.
        userPreferences.isUserLoggedIn.value = true
        val result = call(api())

        assertTrue(result.isFailure)
        assertEquals("/v1/courier/info", seen["path"])
        assertEquals("flexapp_android", seen["x-o3-app-name"])
        assertEquals("1.25.0(33)", seen["x-o3-app-version"])
        assertEquals("device-1", seen["x-o3-device-id"])
        assertEquals(android.os.Build.MODEL, seen["x-o3-device-model"])
        assertEquals(null, seen["Device-info"])
        assertEquals(listOf("SHOULD_SILENT_LOGOUT_EVENT"), broadcasts)
    }

    @Test
    fun banIsBroadcastLoggedOut401IsSilentAndANewUpdateHashIsStored() {
        // api() registers the handler and starts the server, so it is called once and reused
        // across the three calls.
        val api = api()
        // A 418 gives the ban broadcast; isUserLoggedIn is never set here, so the following 401
        // must broadcast nothing.
        status = 418
        call(api)
        status = 401
        call(api)
        assertEquals(listOf("BROADCAST_USER_BAN"), broadcasts)

        // A 200 with a new update-hash header must land in the stored preference.
        status = 200
        updateHash = "hash-2"
        call(api)
        assertEquals("hash-2", userPreferences.updateHash.value)
    }
}
