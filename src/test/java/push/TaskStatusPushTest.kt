package push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import app.data.di.DatabaseApiFactory
import app.factory.ResourceStrings
import app.notify2.NotificationDispatcher
import background.BackgroundTestApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.CookieJar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.R
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.configuration.EnvironmentType
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration
import ru.renlero.push.sdk.configuration.NotificationChannelModel
import ru.renlero.push.sdk.configuration.NotificationImportance
import ru.renlero.push.sdk.configuration.PushConfiguration
import tasks.factory.PushTasksFactory
import tasks.factory.TasksNotificationUseCaseFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class TaskStatusPushTest {

    private fun forgetSdk() = OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)

    @Before fun setUp() = forgetSdk()

    @After fun tearDown() = forgetSdk()

    @Test
    fun aTaskStatusPushIsKeptAsTheTasksNotification() {
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseApiFactory(javax.inject.Provider<Any> { app }, 0).get() as TasksDatabase
        val storage = database.taskStorage()
        val channels = NotificationDispatcher(app, app.getSystemService(NotificationManager::class.java)!!, ResourceStrings(app))
        // The processor as the app component builds it: the task push processor over the task notification repository.
        @Suppress("UNCHECKED_CAST")
        val repository = PushTasksFactory({ storage }, { channels }) as javax.inject.Provider<app.delivery3.PostingApi>
        val processor = TasksNotificationUseCaseFactory(repository).get()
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
                ),
            ),
        )
        push.registerOzonPushProcessors(setOf(processor))
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName("ru.renlero.push.sdk.pushservice.fcm.OzonPushService") as Class<Service>
        val service = Robolectric.buildService(serviceClass).create().get() as FirebaseMessagingService

        val message = RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId("m-1054")
            .setData(mapOf("service" to "ozs", "comm_id" to "1054", "l" to "flex://task?id=77", "title" to "Task changed"))
            .build()
        // Firebase hands messages to the service on a worker thread.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }

        val kept = storage.deleteCardPostingsByIds(setOf(77L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertEquals(listOf(77L to "m-1054"), kept.map { it.taskId to it.dismissTag })
        database.close()
    }
}
