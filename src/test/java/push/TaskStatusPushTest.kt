package push

import analytics.AnalyticsTracker
import android.app.NotificationManager
import android.app.Service
import app.context.TasksPreferences
import app.di12.FlexAppComponent
import app.injection.ServiceMap
import backend.LocalBackend
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.tasks.injection.TasksComponent
import ru.renlero.push.sdk.OzonPush
import ru.renlero.tracker.OzonTracker
import start.Device

/** Pushes as the app's start wires them: the push SDK started by the app, its FCM service from the manifest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskStatusPushTest {

    @Before
    fun device() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    @After
    fun dropStatics() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        app.config.AppHooks.configSource = null
        OzonTracker.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(OzonTracker.Companion, null)
        OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)
    }

    /** The started app's component, and a message handed to its FCM service the way Firebase does (a worker thread). */
    private fun deliver(data: Map<String, String>, id: String): FlexAppComponent {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(app.packageManager.queryIntentServices(
            android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name) as Class<Service>
        val service = Robolectric.buildService(type).create().get() as FirebaseMessagingService
        val message = RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId(id).setData(data).build()
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
        return (app as ServiceMap).getServices()[TasksComponent.Dependencies::class.java] as FlexAppComponent
    }

    private fun shown() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.channelId to shadowOf(it).contentText.toString() }

    @Test
    fun aTaskStatusPushIsShownAndKeptAsTheTasksNotification() {
        val component = deliver(mapOf("service" to "ozs", "comm_id" to "1054", "l" to "flex://task?id=7", "title" to "Task changed"), "m-1054")
        assertEquals(listOf("ozon.important.channel" to "Task changed"), shown())
        val kept = component.tasksDao.get().deleteCardPostingsByIds(setOf(7L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertEquals(listOf(7L to "m-1054"), kept.map { it.taskId to it.dismissTag })
    }

    @Test
    fun anOfferPushShowsTheNewOrderNotificationAndAsksForTheTaskList() {
        deliver(mapOf("service" to "ozs", "comm_id" to "2848", "l" to "flex://tasks?state=offer&order_id=9",
            "header" to "New order", "title" to "Pick it up by 12:00"), "m-offer")
        assertEquals(listOf("OFFER_CHANNEL_ID" to "Pick it up by 12:00"), shown())
        assertEquals(FTasksUpdateState.SHOULD_UPDATE_STATE, TasksPreferences(RuntimeEnvironment.getApplication()).tasksUpdateState.value)
    }
}
