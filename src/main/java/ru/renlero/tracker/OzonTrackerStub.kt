/*
 * Implements the tracker with event calls that discard their input: dispatch, the send overloads
 * and the page-view calls do nothing. Calls for traces, failed requests and clearing are forwarded
 * one-to-one to a private NoOpTraceController. Custom properties come from
 * CustomPropertyTrackerStub. Device hardware info comes from a real DeviceInfoManagerImpl built
 * from the constructor's context and settings.
 */
package ru.renlero.tracker

import android.content.Context
import ru.renlero.tracker.attributes.CustomPropertyTracker
import ru.renlero.tracker.attributes.CustomPropertyTrackerStub
import ru.renlero.tracker.attributes.DeviceHardwareInfoProvider
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.NoOpTraceController
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.Page

/**
 * Context and settings are plain constructor parameters, not stored fields. Only
 * deviceHardwareInfoProvider uses them.
 */
internal class OzonTrackerStub(
    context: Context, settings: TrackerSettings
) : OzonTracker {

    override var isDebuggable = false

    override var theme: String? = null

    /**
     * No member of this class assigns it, so it stays false for the object's whole life.
     */
    override var performanceMetricsEnabled: Boolean = false
        private set

    /**
     * Unlike theme, this starts as an empty string rather than null.
     */
    override var testId: String? = ""

    override val customPropertyTracker: CustomPropertyTracker = CustomPropertyTrackerStub()

    /**
     * Built eagerly when the stub is constructed, so any failure in DeviceInfoManagerImpl surfaces
     * at construction time.
     */
    override val deviceHardwareInfoProvider: DeviceHardwareInfoProvider =
        DeviceInfoManagerImpl(context, settings)

    private val traceController = NoOpTraceController()

    override fun dispatch() = Unit

    /**
     * Overrides inherit the interface's default argument values and may not redeclare them. Calls
     * through this class can therefore omit the same parameters.
     */
    override fun sendTrinityEvent(
        actionType: ActionType,
        custom: Cell.CustomCell?,
        pageToken: String?,
        widgetToken: String?,
        sliceToken: String?,
        cellToken: String?,
        userToken: String?,
        uuid: String?,
        pageTimestamp: Long?
    ) {
    }

    override fun sendTrinityEvent(
        actionType: ActionType,
        custom: Cell.CustomCell?,
        page: Page?,
        pageToken: String?,
        widgetToken: String?,
        sliceToken: String?,
        cellToken: String?,
        userToken: String?,
        uuid: String?,
        pageTimestamp: Long?
    ) {
    }

    override fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj?,
        properties: EventEntity.Properties?,
        custom: Cell.CustomCell?,
        widget: EventEntity.Widget?,
        page: Page?,
        uuid: String?,
        form: EventEntity.Form?,
        eventError: EventEntity.EventError?,
        posting: EventEntity.Posting?,
        filter: EventEntity.Filter?,
        sale: EventEntity.Sale?,
        review: EventEntity.Review?,
        discountRequestId: Int?,
        advertisementCampaignId: Int?
    ) {
    }

    override fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj?,
        properties: EventEntity.Properties?,
        custom: Cell.CustomCell?,
        widget: EventEntity.Widget?,
        uuid: String?,
        form: EventEntity.Form?,
        posting: EventEntity.Posting?,
        filter: EventEntity.Filter?,
        sale: EventEntity.Sale?,
        review: EventEntity.Review?,
        discountRequestId: Int?,
        advertisementCampaignId: Int?
    ) {
    }

    override fun setPageView(page: Page) {
    }

    override fun sendPageView(page: Page) {
    }

    override fun sendCustomEvent(uuid: String?, custom: Map<String, Any>?) {
    }

    /**
     * Forwards to the trace controller rather than to any event sender, so it acts only on that
     * controller's state.
     */
    override fun sendFailedRequests() = traceController.sendFailedRequests()

    /**
     * A named argument is matched against the static type: through OzonTracker it is key, through
     * this class it is name.
     */
    override fun beginTrace(name: String): Trace = traceController.beginTrace(name)

    override fun beginTrace(trace: Trace): Trace = traceController.beginTrace(trace)

    override fun endTrace(name: String) = traceController.endTrace(name)

    override fun hasTrace(name: String): Boolean = traceController.hasTrace(name)

    override fun removeTrace(name: String): Trace? = traceController.removeTrace(name)

    override fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?) =
        traceController.sendAllPerfEvents(onSendAll)

    /**
     * Maps to clearAllPerfEvents, so it clears the trace controller's state; this class keeps no
     * tracked events of its own.
     */
    override fun clearAllEvents() = traceController.clearAllPerfEvents()

    /**
     * Likewise delegated to the trace controller's clearUnfinishedEvents.
     */
    override fun clearUnfinishedEvents() = traceController.clearUnfinishedEvents()
}
