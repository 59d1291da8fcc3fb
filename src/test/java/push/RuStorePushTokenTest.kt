/*
 * Starts the push SDK under Robolectric with the RuStore push configuration enabled, then runs its
 * token-sending worker through the test application's WorkManager. Each test builds a full
 * PushConfiguration whose network client points at BackgroundTestApp.backendUrl and carries one
 * network interceptor. In one test that interceptor records request bodies; in the other it throws
 * IOException on every request. The worker class is looked up by name and run with
 * BackgroundTestApp.runWork, and its Result is compared: success with the token in the recorded
 * body, or retry when the network is cut. setUp and tearDown clear the SDK's static instance, so
 * init configures a fresh one in each test.
 */
package push

import android.app.Application
import androidx.work.ListenableWorker
import background.BackgroundTestApp
import okhttp3.CookieJar
import okhttp3.Interceptor
import java.io.IOException
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.R
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.configuration.EnvironmentType
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration
import ru.renlero.push.sdk.configuration.PushConfiguration

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class RuStorePushTokenTest {

    // The SDK keeps one instance per process; each test here starts it anew.
    private fun forgetSdk() = OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)

    /**
     * Clearing before the test drops an instance left by an earlier test in the same process, so
     * init here builds one with this test's configuration. Clearing after keeps this test's
     * instance, and its interceptor, out of later tests.
     */
    @Before fun setUp() = forgetSdk()

    @After fun tearDown() = forgetSdk()

    @Test
    fun ruStoreTokenIsRegisteredWithTheBackendAtLaunch() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val workManager = app.workManager()
        val bodies = mutableListOf<String>()
        // As a network interceptor it sees each request that reaches the network. It copies the
        // body into an okio Buffer and reads it as UTF-8, adding an empty string when the request
        // has no body, then lets the request proceed unchanged.
        val recorder = Interceptor { chain ->
            bodies += Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            chain.proceed(chain.request())
        }
        val push = OzonPush.init(
            app as Application,
            PushConfiguration(
                appCode = "FX", appName = "debug", iconResId = R.drawable.ic_notification, deviceId = "device-2",
                notificationChannels = emptyList(),
                environmentType = EnvironmentType.STAGING,
                ruStorePushConfiguration = PushConfiguration.RuStorePushConfiguration.Enabled("flex-project"),
                debuggable = false,
                networkClientConfiguration = NetworkClientConfiguration(
                    baseUrl = NetworkClientConfiguration.BaseUrl.Custom(BackgroundTestApp.backendUrl),
                    appData = NetworkClientConfiguration.AppData.FromValues("flex", "1.0", "flex-test"),
                    authMethod = NetworkClientConfiguration.AuthMethod.Cookies,
                    cookieJar = CookieJar.NO_COOKIES,
                    interceptors = NetworkClientConfiguration.Interceptors(networkInterceptors = listOf(recorder)),
                ),
            ),
        )
        // The worker is found with Class.forName because the test names no SDK worker type
        // directly; runWork takes the class and returns that worker's Result.
        val sendTokenWorker = Class.forName("ru.renlero.push.sdk.worker.SendTokenWorker")
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, sendTokenWorker))
        // single() fails unless push.tokens holds exactly one token after the worker ran, and the
        // body check below needs exactly one recorded request, so a second upload or none fails
        // the test.
        val token = push.tokens.single()
        assertEquals(PushTokenType.RUSTORE, token.type)
        assertTrue(bodies.single().contains(token.token))
    }

    @Test
    fun aTokenUploadCutOffByTheNetworkIsRetried() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val workManager = app.workManager()
        // Every request throws before anything is sent, so the upload fails as an IOException from
        // the network layer; the test expects the worker to answer that with Result.retry rather
        // than failure.
        val offline = Interceptor { throw IOException("no network") }
        OzonPush.init(
            app as Application,
            PushConfiguration(
                appCode = "FX", appName = "debug", iconResId = R.drawable.ic_notification, deviceId = "device-3",
                notificationChannels = emptyList(),
                environmentType = EnvironmentType.STAGING,
                ruStorePushConfiguration = PushConfiguration.RuStorePushConfiguration.Enabled("flex-project"),
                debuggable = false,
                networkClientConfiguration = NetworkClientConfiguration(
                    baseUrl = NetworkClientConfiguration.BaseUrl.Custom(BackgroundTestApp.backendUrl),
                    appData = NetworkClientConfiguration.AppData.FromValues("flex", "1.0", "flex-test"),
                    authMethod = NetworkClientConfiguration.AuthMethod.Cookies,
                    cookieJar = CookieJar.NO_COOKIES,
                    interceptors = NetworkClientConfiguration.Interceptors(networkInterceptors = listOf(offline)),
                ),
            ),
        )
        val sendTokenWorker = Class.forName("ru.renlero.push.sdk.worker.SendTokenWorker")
        assertEquals(ListenableWorker.Result.retry(), BackgroundTestApp.runWork(workManager, sendTokenWorker))
    }
}
