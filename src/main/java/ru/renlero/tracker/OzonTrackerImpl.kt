/*
 * Implements the tracker on top of a Dagger component built from the settings. Attributes, the
 * debug flag and custom properties come from the component's managers. Each event call becomes an
 * EventEntity saved through the event manager, and performance tracing is forwarded to the trace
 * controller. Construction starts the debuggable listener and sets user data to null together with
 * the authorize repository.
 */
package ru.renlero.tracker

import android.content.Context
import java.util.UUID
import ru.renlero.tracker.attributes.CustomPropertyTracker
import ru.renlero.tracker.attributes.DeviceHardwareInfoProvider
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.di.DaggerTrackerManagerComponent
import ru.renlero.tracker.di.TrackerManagerComponent
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.EventManager
import ru.renlero.tracker.sendEvent.Page

/**
 * The working tracker, built from its component: events go to the database and out to the tracker
 * API in batches, after the tracker has authorized itself at start.
 */
internal class OzonTrackerImpl(
    context: Context,
    private val settings: TrackerSettings
) : OzonTracker {

    /**
     * Each tracker instance builds its own component from the context and the settings, with the
     * batch size and cookie jar passed as separate arguments.
     */
    private val component: TrackerManagerComponent =
        DaggerTrackerManagerComponent.factory().create(context, settings, settings.batchSize, settings.cookiejar)

    private val attrsManager = component.attrsManager

    private val pageContainer = component.pageContainer

    private val eventManager: EventManager = component.eventManager

    private val traceController: TraceController = component.traceController

    /**
     * Reads and writes go straight to the component's debuggable storage, with nothing cached
     * here.
     */
    override var isDebuggable: Boolean
        get() = component.debuggableStorage.isDebuggable()
        set(value) = component.debuggableStorage.setDebuggable(value)

    override var theme: String?
        get() = attrsManager.theme
        set(value) {
            attrsManager.theme = value
        }

    /**
     * This is read once at construction, so later changes to the settings' tracing flag are not
     * seen.
     */
    override val performanceMetricsEnabled: Boolean = settings.performanceTracingSettings.isEnabled

    override var testId: String?
        get() = attrsManager.testId
        set(value) {
            attrsManager.testId = value
        }

    override val customPropertyTracker: CustomPropertyTracker = component.customPropertyTracker

    override val deviceHardwareInfoProvider: DeviceHardwareInfoProvider = component.deviceInfoManager

    /**
     * This runs after the property initializers above, so the component and its managers already
     * exist when the listener starts and the user data is set.
     */
    init {
        component.debuggableListener.start()
        component.userManager.setUserData(null, component.authorizeRepository)
    }

    /**
     * Every event path ends here. A missing uuid gets a random UUID, the namespace comes from the
     * settings and the timestamp is the current wall-clock time.
     */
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

    /**
     * Builds the event with no page, keeping only the action type, the custom cell and the uuid.
     */
    override fun sendTrinityEvent(
        actionType: ActionType, custom: Cell.CustomCell?, pageToken: String?, widgetToken: String?,
        sliceToken: String?, cellToken: String?, userToken: String?, uuid: String?, pageTimestamp: Long?
    ) = save(actionType, uuid, null, custom = custom)

    /**
     * Same as the overload above, except that the given page is stored on the event.
     */
    override fun sendTrinityEvent(
        actionType: ActionType, custom: Cell.CustomCell?, page: Page?, pageToken: String?, widgetToken: String?,
        sliceToken: String?, cellToken: String?, userToken: String?, uuid: String?, pageTimestamp: Long?
    ) = save(actionType, uuid, page, custom = custom)

    /**
     * The event keeps the object, properties, custom cell, widget and page.
     */
    override fun sendEvent(
        actionType: ActionType, obj: EventEntity.Obj?, properties: EventEntity.Properties?, custom: Cell.CustomCell?,
        widget: EventEntity.Widget?, page: Page?, uuid: String?, form: EventEntity.Form?,
        eventError: EventEntity.EventError?, posting: EventEntity.Posting?, filter: EventEntity.Filter?,
        sale: EventEntity.Sale?, review: EventEntity.Review?, discountRequestId: Int?, advertisementCampaignId: Int?
    ) = save(actionType, uuid, page, obj, properties, custom, widget)

    /**
     * Page-less variant: the event carries no page, even if one was set through setPageView.
     */
    override fun sendEvent(
        actionType: ActionType, obj: EventEntity.Obj?, properties: EventEntity.Properties?, custom: Cell.CustomCell?,
        widget: EventEntity.Widget?, uuid: String?, form: EventEntity.Form?, posting: EventEntity.Posting?,
        filter: EventEntity.Filter?, sale: EventEntity.Sale?, review: EventEntity.Review?,
        discountRequestId: Int?, advertisementCampaignId: Int?
    ) = save(actionType, uuid, null, obj, properties, custom, widget)

    /**
     * Only updates the shared page container and saves no event.
     */
    override fun setPageView(page: Page) {
        pageContainer.page = page
    }

    /**
     * Updates the current page first, then saves a PAGE_VIEW event for it with a random uuid.
     */
    override fun sendPageView(page: Page) {
        pageContainer.page = page
        save(ActionType.PAGE_VIEW, null, page)
    }

    /**
     * A null map becomes an empty custom cell, so a CUSTOM event is still saved.
     */
    override fun sendCustomEvent(uuid: String?, custom: Map<String, Any>?) =
        save(ActionType.CUSTOM, uuid, null, custom = Cell.CustomCell(custom.orEmpty()))

    override fun sendFailedRequests() = traceController.sendFailedRequests()

    override fun beginTrace(key: String): Trace = traceController.beginTrace(key)

    override fun beginTrace(trace: Trace): Trace = traceController.beginTrace(trace)

    override fun endTrace(name: String) = traceController.endTrace(name)

    override fun hasTrace(name: String): Boolean = traceController.hasTrace(name)

    override fun removeTrace(name: String): Trace? = traceController.removeTrace(name)

    override fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?) = traceController.sendAllPerfEvents(onSendAll)

    /**
     * Clears only the performance events held by the trace controller, leaving saved tracker
     * events untouched.
     */
    override fun clearAllEvents() = traceController.clearAllPerfEvents()

    override fun clearUnfinishedEvents() = traceController.clearUnfinishedEvents()
}
