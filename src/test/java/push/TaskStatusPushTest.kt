package push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import app.data.di.DatabaseApiFactory
import android.location.Geocoder
import android.widget.LinearLayout
import app.box.mapping.BoxDbMapper
import app.box.mapping.PhotoInfoMapper
import app.context.TasksPreferences
import app.mapping2.AddressMapper
import app.mapping2.ItemSellerRejectReasonBinding
import app.mapping2.MemoMapper
import app.scheduling.AppSchedulers
import app.settings.FeatureFlags
import app.task.mapper.TaskMapper
import app.task.mapper.TaskStateMapper
import app.task.mapper.TaskTypeMapper
import app.tasks.FlexTaskRepository
import flex.tasklist.di.TasksNotificationControllerFactory
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tracking.location.data.LocationRequester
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

    /** The push SDK started for the stand-in with the app's processor, and its FCM service. */
    private fun startPush(app: android.content.Context, processor: ru.renlero.push.sdk.PushProcessor): FirebaseMessagingService {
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
        return Robolectric.buildService(serviceClass).create().get() as FirebaseMessagingService
    }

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
        val service = startPush(app, processor)

        val message = RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId("m-1054")
            .setData(mapOf("service" to "ozs", "comm_id" to "1054", "l" to "flex://task?id=77", "title" to "Task changed"))
            .build()
        // Firebase hands messages to the service on a worker thread.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }

        val kept = storage.deleteCardPostingsByIds(setOf(77L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertEquals(listOf(77L to "m-1054"), kept.map { it.taskId to it.dismissTag })
        database.close()
    }

    @Test
    fun anOfferPushShowsTheNewOrderNotificationAndAsksForTheTaskList() {
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseApiFactory(javax.inject.Provider<Any> { app }, 0).get() as TasksDatabase
        val channels = NotificationDispatcher(app, app.getSystemService(NotificationManager::class.java)!!, ResourceStrings(app))
        val preferences = TasksPreferences(app)
        val flags = object : FeatureFlags {
            override fun isNewPvzFlowAvailable() = false
            override fun isRevertTaskStateOn() = false
            override fun isValmeZoAvailable() = true
        }
        val tasks = FlexTaskRepository(
            AppSchedulers(), Retrofit.Builder().baseUrl(BackgroundTestApp.backendUrl).build().create(TaskListApi::class.java),
            database.taskStore(), preferences,
            TasksResponseRaw.MapperToTaskResponse(
                TaskRaw.MapperToTaskEntity(
                    AddressRaw.MapperToAddressDb(LatLngExtractor(Geocoder(app))), BoxRaw.MapperToBox(),
                    MemoRaw.MapperToMemoEntity(), TimeslotRaw.MapperToTimeslotDb(), CancelReasonRaw.MapperToTaskCancellationDbModel()
                ),
                ShiftRaw.MapperToShift()
            ),
            ClosedTasksResponse.MapperToClosedTask(
                ClosedTaskRaw.MapperToClosedTask(AddressRaw.MapperToAddress(LatLngExtractor(Geocoder(app))), TaskStateMapper(), TaskTypeMapper())
            ),
            TaskMapper(AddressMapper(), TaskStateMapper(), TaskTypeMapper(), BoxDbMapper, PhotoInfoMapper(), MemoMapper(),
                ItemSellerRejectReasonBinding(LinearLayout(app)), flags),
            LocationRequester { Single.error(IllegalStateException("no location here")) }
        )
        // The offer processor as the app component builds it over the task list repository.
        val service = startPush(app, TasksNotificationControllerFactory({ tasks }, { channels }).get())

        val message = RemoteMessage.Builder("device@fcm.googleapis.com").setMessageId("m-offer")
            .setData(mapOf("service" to "ozs", "comm_id" to "2848", "l" to "flex://tasks?state=offer&order_id=31",
                "header" to "New order", "title" to "Pick it up by 12:00"))
            .build()
        Thread { service.onMessageReceived(message) }.apply { start(); join() }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("OFFER_CHANNEL_ID" to "Pick it up by 12:00"), shown.map { it.channelId to shadowOf(it).contentText.toString() })
        assertEquals(FTasksUpdateState.SHOULD_UPDATE_STATE, preferences.tasksUpdateState.value)
        database.close()
    }
}
