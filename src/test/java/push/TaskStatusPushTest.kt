/*
 * Drives FCM messages and a new FCM token through the FirebaseMessagingService that the started
 * OzonFlexApp declares in its manifest, then checks notifications, task state and what the push
 * SDK sent to LocalBackend. service() resolves the service class from the MESSAGING_EVENT intent
 * filter and builds it with Robolectric. deliver() calls onMessageReceived on a separate thread,
 * joins it, then returns the app's root component from its ServiceMap. shown() reads posted
 * notifications as channel and text pairs, and sent() reads LocalBackend.db under the push key and
 * a path. Status and token uploads happen only when a test runs their SDK worker through
 * BackgroundTestApp.runWork, after waiting for that work to be enqueued.
 */
package push

import android.app.NotificationManager
import android.app.Service
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import background.BackgroundTestApp
import app.context.TasksPreferences
import app.di12.FlexAppComponent
import app.injection.ServiceMap
import backend.LocalBackend
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import start.StartedApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.tasks.injection.TasksComponent

/** Pushes as the app's start wires them: the push SDK started by the app, its FCM service from the manifest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskStatusPushTest {

    /**
     * Gives the tests the started application through start.app and a waitFor that polls a named
     * condition.
     */
    @get:Rule val start = StartedApp()

    /** The manifest's FCM service of the started app. */
    private fun service(): FirebaseMessagingService {
        val app = start.app
        // single() requires exactly one service in the app's package to answer the MESSAGING_EVENT
        // action. Its class name comes from the resolved ServiceInfo, so the test follows whatever
        // class the manifest declares.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(app.packageManager.queryIntentServices(
            android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name) as Class<Service>
        return Robolectric.buildService(type).create().get() as FirebaseMessagingService
    }

    /** What the push SDK sent to the stand-in under [path]. */
    private fun sent(path: String) = LocalBackend.db.getAsJsonObject("push")?.getAsJsonArray(path)?.map { it.toString() }.orEmpty()

    /** The started app's component, and a message handed to its FCM service the way Firebase does (a worker thread). */
    private fun deliver(data: Map<String, String>, id: String): FlexAppComponent {
        val app = start.app
        val service = service()
        val message = RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId(id).setData(data).build()
        // join() makes the call finish before the caller's assertions run, so any notification and
        // stored state it produced are already there.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
        // The tasks feature's Dependencies entry is cast to FlexAppComponent, so the test reaches
        // the tasks DAO of the component the app itself built.
        return (app as ServiceMap).getServices()[TasksComponent.Dependencies::class.java] as FlexAppComponent
    }

    /**
     * Each posted notification becomes a pair of channel id and content text; the tests compare
     * whole lists, so an extra notification fails them.
     */
    private fun shown() = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.channelId to shadowOf(it).contentText.toString() }

    @Test
    fun aTaskStatusPushIsShownAndKeptAsTheTasksNotification() {
        val component = deliver(mapOf("service" to "ozs", "comm_id" to "1054", "l" to "flex://task?id=7", "title" to "Task changed"), "m-1054")
        assertEquals(listOf("ozon.important.channel" to "Task changed"), shown())
        // Runs on the io scheduler and blocks for the result for task id 7. The assertion expects
        // one entry, carrying task 7 from the link's id parameter and the message id as its
        // dismiss tag.
        val kept = component.tasksDao.get().deleteCardPostingsByIds(setOf(7L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertEquals(listOf(7L to "m-1054"), kept.map { it.taskId to it.dismissTag })
    }

    @Test
    fun anOfferPushShowsTheNewOrderNotificationAndAsksForTheTaskList() {
        deliver(mapOf("service" to "ozs", "comm_id" to "2848", "l" to "flex://tasks?state=offer&order_id=9",
            "header" to "New order", "title" to "Pick it up by 12:00"), "m-offer")
        assertEquals(listOf("OFFER_CHANNEL_ID" to "Pick it up by 12:00"), shown())
        assertEquals(FTasksUpdateState.SHOULD_UPDATE_STATE, TasksPreferences(start.app).tasksUpdateState.value)
        // the push's delivery status goes to the stand-in through the status worker
        val workManager = WorkManager.getInstance(start.app)
        val statusWorker = Class.forName("ru.renlero.push.sdk.pushstatus.data.worker.PushStatusWorker")
        // Status work is enqueued asynchronously after delivery, so the test polls until work
        // tagged with the worker's class name exists before running it.
        start.waitFor("status work") { workManager.getWorkInfosByTag(statusWorker.name).get().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, statusWorker))
        // The first argument prints everything sent under the pushstatus path as the failure
        // message; the check needs only one upload whose text contains the message id.
        assertTrue(sent("mobile-api.comms/v2/pushstatus").toString(), sent("mobile-api.comms/v2/pushstatus").any { "m-offer" in it })
    }

    @Test
    fun aNewDeviceTokenIsRegisteredWithTheStandIn() {
        val service = service()
        // onNewToken runs on its own thread, like a real delivery, and join waits for it before
        // the work query below.
        Thread { service.onNewToken("fcm-token-1") }.apply { start(); join() }
        val workManager = WorkManager.getInstance(start.app)
        val sendTokenWorker = Class.forName("ru.renlero.push.sdk.worker.SendTokenWorker")
        start.waitFor("token work") { workManager.getWorkInfosByTag(sendTokenWorker.name).get().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, sendTokenWorker))
        assertTrue(sent("mobile-api.comms/v1/tokens").toString(), sent("mobile-api.comms/v1/tokens").any { "fcm-token-1" in it })
    }
}
