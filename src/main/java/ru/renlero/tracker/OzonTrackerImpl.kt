package ru.renlero.tracker

import android.content.Context
import androidx.room.Room
import java.util.UUID
import ru.renlero.tracker.attributes.BuildInfoManagerImpl
import ru.renlero.tracker.attributes.CustomPropertyTracker
import ru.renlero.tracker.attributes.CustomPropertyTrackerImpl
import ru.renlero.tracker.attributes.DeviceHardwareInfoProvider
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl
import ru.renlero.tracker.attributes.ObjectServiceImpl
import ru.renlero.tracker.attributes.TrackerAttrsManagerImpl
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.db.TrackerDataBase
import ru.renlero.tracker.di.NetworkModule
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.network.TrackerApi
import ru.renlero.tracker.network.serializing.MoshiHolder
import ru.renlero.tracker.performance.NoOpTraceController
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.performance.UserDataController
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.EventManager
import ru.renlero.tracker.sendEvent.EventManagerImpl
import ru.renlero.tracker.sendEvent.EventMapper
import ru.renlero.tracker.sendEvent.Page
import ru.renlero.tracker.sendEvent.SendEventRepositoryImpl
import ru.renlero.tracker.user.AuthorizeRepositoryImpl
import ru.renlero.tracker.user.TrackerUserManagerImpl
import ru.renlero.tracker.utils.PageContainer

/**
 * The working tracker: events go to the database and out to the tracker API in batches, after the
 * tracker has authorized itself at start.
 */
internal class OzonTrackerImpl(
    context: Context,
    private val settings: TrackerSettings
) : OzonTracker {

    private val moshi = MoshiHolder.getMoshi()

    private val dataBase = Room
        .databaseBuilder(context, TrackerDataBase::class.java, "Database.db.tracker.renlero.ru")
        .fallbackToDestructiveMigration()
        .build()

    private val attrsManager = TrackerAttrsManagerImpl(context, ObjectServiceImpl(context, moshi), settings)

    private val deviceInfoManager = DeviceInfoManagerImpl(context, settings)

    private val buildInfoManager = BuildInfoManagerImpl(context)

    private val userDataController = UserDataController(dataBase.userDataDao)

    private val userManager = TrackerUserManagerImpl(dataBase.userDao, attrsManager, buildInfoManager, deviceInfoManager)

    private val pageContainer = PageContainer()

    private val api: TrackerApi = NetworkModule().run {
        val logger = provideHttpLogger()
        provideTrackerApi(
            provideRetrofit(
                provideMoshiConverterFactory(moshi),
                provideLogger(logger),
                provideCurlLogger(logger),
                settings.cookiejar,
                settings,
                userManager,
            )
        )
    }

    private val eventManager: EventManager = EventManagerImpl(
        dataBase.eventDao,
        EventMapper(moshi, attrsManager, deviceInfoManager, buildInfoManager, userDataController),
        settings,
        userManager,
        pageContainer,
        SendEventRepositoryImpl(api),
    )

    private val traceController: TraceController = NoOpTraceController()

    override var isDebuggable = false

    override var theme: String?
        get() = attrsManager.theme
        set(value) {
            attrsManager.theme = value
        }

    override val performanceMetricsEnabled: Boolean = settings.performanceTracingSettings.isEnabled

    override var testId: String?
        get() = attrsManager.testId
        set(value) {
            attrsManager.testId = value
        }

    override val customPropertyTracker: CustomPropertyTracker =
        CustomPropertyTrackerImpl(userManager, userDataController, AuthorizeRepositoryImpl(api))

    override val deviceHardwareInfoProvider: DeviceHardwareInfoProvider = deviceInfoManager

    init {
        userManager.setUserData(null, AuthorizeRepositoryImpl(api))
    }

    private fun save(actionType: ActionType, uuid: String?, page: Page?, obj: EventEntity.Obj? = null,
                     properties: EventEntity.Properties? = null, custom: Cell.CustomCell? = null,
                     widget: EventEntity.Widget? = null) {
        eventManager.saveEvent(
            EventEntity(
                uuid = uuid ?: UUID.randomUUID().toString(),
                actionType = actionType,
                namespace = settings.namespace,
                timestamp = System.currentTimeMillis(),
                page = page,
                obj = obj,
                properties = properties,
                custom = custom,
                widget = widget,
            )
        )
    }

    override fun dispatch() = eventManager.dispatch()

    override fun sendTrinityEvent(
        actionType: ActionType, custom: Cell.CustomCell?, pageToken: String?, widgetToken: String?,
        sliceToken: String?, cellToken: String?, userToken: String?, uuid: String?, pageTimestamp: Long?
    ) = save(actionType, uuid, null, custom = custom)

    override fun sendTrinityEvent(
        actionType: ActionType, custom: Cell.CustomCell?, page: Page?, pageToken: String?, widgetToken: String?,
        sliceToken: String?, cellToken: String?, userToken: String?, uuid: String?, pageTimestamp: Long?
    ) = save(actionType, uuid, page, custom = custom)

    override fun sendEvent(
        actionType: ActionType, obj: EventEntity.Obj?, properties: EventEntity.Properties?, custom: Cell.CustomCell?,
        widget: EventEntity.Widget?, page: Page?, uuid: String?, form: EventEntity.Form?,
        eventError: EventEntity.EventError?, posting: EventEntity.Posting?, filter: EventEntity.Filter?,
        sale: EventEntity.Sale?, review: EventEntity.Review?, discountRequestId: Int?, advertisementCampaignId: Int?
    ) = save(actionType, uuid, page, obj, properties, custom, widget)

    override fun sendEvent(
        actionType: ActionType, obj: EventEntity.Obj?, properties: EventEntity.Properties?, custom: Cell.CustomCell?,
        widget: EventEntity.Widget?, uuid: String?, form: EventEntity.Form?, posting: EventEntity.Posting?,
        filter: EventEntity.Filter?, sale: EventEntity.Sale?, review: EventEntity.Review?,
        discountRequestId: Int?, advertisementCampaignId: Int?
    ) = save(actionType, uuid, null, obj, properties, custom, widget)

    override fun setPageView(page: Page) {
        pageContainer.page = page
    }

    override fun sendPageView(page: Page) {
        pageContainer.page = page
        save(ActionType.PAGE_VIEW, null, page)
    }

    override fun sendCustomEvent(uuid: String?, custom: Map<String, Any>?) =
        save(ActionType.CUSTOM, uuid, null, custom = Cell.CustomCell(custom.orEmpty()))

    override fun sendFailedRequests() = traceController.sendFailedRequests()

    override fun beginTrace(key: String): Trace = traceController.beginTrace(key)

    override fun beginTrace(trace: Trace): Trace = traceController.beginTrace(trace)

    override fun endTrace(name: String) = traceController.endTrace(name)

    override fun hasTrace(name: String): Boolean = traceController.hasTrace(name)

    override fun removeTrace(name: String): Trace? = traceController.removeTrace(name)

    override fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?) = traceController.sendAllPerfEvents(onSendAll)

    override fun clearAllEvents() = traceController.clearAllPerfEvents()

    override fun clearUnfinishedEvents() = traceController.clearUnfinishedEvents()
}
