/*
 * Initialises the push SDK against BackgroundTestApp's backend and runs the SDK's FCM service and
 * its workers by hand. A new token is handed to the service, and the token worker must then send
 * one request to the tokens path. Next a data message is delivered: exactly one notification must
 * be posted, with the title as its text. The status worker, once enqueued, must then send to the
 * push status path. One interceptor rewrites push.example hosts to the local backend, and another
 * records each request's path with its response code.
 */
package push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import androidx.work.ListenableWorker
import background.BackgroundTestApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.R
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.configuration.EnvironmentType
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration
import ru.renlero.push.sdk.configuration.NotificationChannelModel
import ru.renlero.push.sdk.configuration.NotificationImportance
import ru.renlero.push.sdk.configuration.PushConfiguration

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class PushSdkTest {

    @Test
    fun newFcmTokenIsRegisteredWithTheBackendAndAPushIsShown() {
        // The app's WorkManager, which lets the test run queued workers itself through runWork.
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val workManager = app.workManager()
        val sent = mutableListOf<Pair<String, Int>>()
        // Given in the configuration's second interceptor list, it records each request's path and
        // response code.
        val recorder = Interceptor { chain ->
            chain.proceed(chain.request()).also { sent += chain.request().url.encodedPath to it.code }
        }
        // The push backend's status host (the environment's URL) answers here from the stand-in.
        val backend = BackgroundTestApp.backendUrl.toHttpUrl()
        val toStandIn = Interceptor { chain ->
            val url = chain.request().url
            // Hosts ending in push.example get the backend's scheme, host and port while the path
            // and query are kept; other hosts pass unchanged.
            val local = if (url.host.endsWith("push.example")) url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build() else url
            chain.proceed(chain.request().newBuilder().url(local).build())
        }
        val push = OzonPush.init(
            app as Application,
            PushConfiguration(
                appCode = "FX", appName = "debug", iconResId = R.drawable.ic_notification, deviceId = "device-1",
                notificationChannels = listOf(NotificationChannelModel("ozon.important.channel", "Important", NotificationImportance.IMPORTANCE_HIGH)),
                environmentType = EnvironmentType.STAGING,
                ruStorePushConfiguration = PushConfiguration.RuStorePushConfiguration.Disabled,
                debuggable = false,
                networkClientConfiguration = NetworkClientConfiguration(
                    baseUrl = NetworkClientConfiguration.BaseUrl.Custom(BackgroundTestApp.backendUrl),
                    appData = NetworkClientConfiguration.AppData.FromValues("flex", "1.0", "flex-test"),
                    authMethod = NetworkClientConfiguration.AuthMethod.Cookies,
                    cookieJar = CookieJar.NO_COOKIES,
                    interceptors = NetworkClientConfiguration.Interceptors(listOf(toStandIn), listOf(recorder)),
                ),
            ),
        )
        // Loaded by name and built with Robolectric, whose create() runs the service's onCreate.
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName("ru.renlero.push.sdk.pushservice.fcm.OzonPushService") as Class<Service>
        val service = Robolectric.buildService(serviceClass).create().get() as FirebaseMessagingService

        // The token arrives as from FCM; sending it to the backend is left to the token worker.
        service.onNewToken("fcm-token-1")
        val sendTokenWorker = Class.forName("ru.renlero.push.sdk.worker.SendTokenWorker")
        // runWork executes the worker now rather than on WorkManager's schedule.
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, sendTokenWorker))
        // Exactly one entry: the token was sent once and the status path was not called yet.
        assertEquals(listOf("/mobile-api.comms/v1/tokens" to 200), sent)
        // The SDK's token list holds just the FCM token.
        assertEquals(listOf("fcm-token-1"), push.tokens.map { it.token })

        // A data-only message; the notification built from its fields must show the title value as
        // its content text.
        service.onMessageReceived(
            RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId("m1")
                .setData(mapOf("service" to "ozs", "message_id" to "m1", "header" to "New order", "title" to "Pick it up by 12:00"))
                .build()
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Pick it up by 12:00", shadowOf(shown[0]).contentText.toString())

        // Its delivery status goes to the push backend through the status worker.
        val statusWorker = Class.forName("ru.renlero.push.sdk.pushstatus.data.worker.PushStatusWorker")
        val deadline = System.currentTimeMillis() + 5000
        // The status work is enqueued some time after the message, so its tag, the worker's class
        // name, is polled for up to 5 s before the worker is run.
        while (workManager.getWorkInfosByTag(statusWorker.name).get().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, statusWorker))
        // last() because the token request comes first in the list.
        assertEquals("/mobile-api.comms/v2/pushstatus" to 200, sent.last())
    }
}
