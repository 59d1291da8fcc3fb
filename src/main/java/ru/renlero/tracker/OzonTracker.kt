/*
 * Declares the tracker contract and keeps one shared instance of it. Analytics events enter
 * through the sendTrinityEvent, sendEvent, page-view and custom-event calls, each taking many
 * optional payload parts. Performance traces are started, ended, checked and removed by name, then
 * flushed with sendAllPerfEvents. The companion creates an OzonTrackerImpl on the first
 * getInstance(context, settings) call. It returns that same object afterwards.
 */
package ru.renlero.tracker

import android.content.Context
import ru.renlero.tracker.attributes.CustomPropertyTracker
import ru.renlero.tracker.attributes.DeviceHardwareInfoProvider
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.Page

/**
 * Количество событий, которое используется при пакетной отправке.
 */
internal const val DEFAULT_BATCH_SIZE = 20

/**
 * Максимальное количество событий в пакете, которые можно отправить.
 */
internal const val DEFAULT_MAX_BATCH_SIZE = 500

/**
 * The tracker: events are stored and sent in batches; performance traces are kept until ended.
 */
interface OzonTracker {
    var isDebuggable: Boolean
    var theme: String?
    val performanceMetricsEnabled: Boolean
    var testId: String?
    val customPropertyTracker: CustomPropertyTracker
    val deviceHardwareInfoProvider: DeviceHardwareInfoProvider

    fun dispatch()

    /**
     * The two sendTrinityEvent overloads differ only by page, which has no default in the second.
     * A call that passes page goes to the second overload, and one that omits it goes to the
     * first.
     */
    fun sendTrinityEvent(
        actionType: ActionType,
        custom: Cell.CustomCell? = null,
        pageToken: String? = null,
        widgetToken: String? = null,
        sliceToken: String? = null,
        cellToken: String? = null,
        userToken: String? = null,
        uuid: String? = null,
        pageTimestamp: Long? = null
    )

    fun sendTrinityEvent(
        actionType: ActionType,
        custom: Cell.CustomCell? = null,
        page: Page?,
        pageToken: String? = null,
        widgetToken: String? = null,
        sliceToken: String? = null,
        cellToken: String? = null,
        userToken: String? = null,
        uuid: String? = null,
        pageTimestamp: Long? = null
    )

    /**
     * Here page has no default, so any sendEvent call that supplies page resolves to this
     * overload. Only this overload accepts eventError.
     */
    fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj? = null,
        properties: EventEntity.Properties? = null,
        custom: Cell.CustomCell? = null,
        widget: EventEntity.Widget? = null,
        page: Page?,
        uuid: String? = null,
        form: EventEntity.Form? = null,
        eventError: EventEntity.EventError? = null,
        posting: EventEntity.Posting? = null,
        filter: EventEntity.Filter? = null,
        sale: EventEntity.Sale? = null,
        review: EventEntity.Review? = null,
        discountRequestId: Int? = null,
        advertisementCampaignId: Int? = null
    )

    /**
     * Has neither page nor eventError, so a call that names neither, such as
     * sendEvent(actionType), resolves here.
     */
    fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj? = null,
        properties: EventEntity.Properties? = null,
        custom: Cell.CustomCell? = null,
        widget: EventEntity.Widget? = null,
        uuid: String? = null,
        form: EventEntity.Form? = null,
        posting: EventEntity.Posting? = null,
        filter: EventEntity.Filter? = null,
        sale: EventEntity.Sale? = null,
        review: EventEntity.Review? = null,
        discountRequestId: Int? = null,
        advertisementCampaignId: Int? = null
    )

    fun setPageView(page: Page)
    fun sendPageView(page: Page)
    fun sendCustomEvent(uuid: String?, custom: Map<String, Any>?)
    fun sendFailedRequests()
    /**
     * Starts a trace from a key, or registers an already built Trace; either way the started Trace
     * is returned.
     */
    fun beginTrace(key: String): Trace
    fun beginTrace(trace: Trace): Trace
    fun endTrace(name: String)
    fun hasTrace(name: String): Boolean
    fun removeTrace(name: String): Trace?
    fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)? = null)
    fun clearAllEvents()
    fun clearUnfinishedEvents()

    companion object {
        // Volatile makes a reference written inside the lock visible to threads that read it on
        // the fast path outside synchronized.
        @Volatile
        private var instance: OzonTracker? = null

        /**
         * The tracker made by the first call; later calls return it.
         */
        @JvmStatic
        fun getInstance(context: Context, settings: TrackerSettings): OzonTracker =
            instance ?: synchronized(this) {
                // Checked again under the lock because two threads can both see null outside it.
                // Only the first to enter builds the tracker. Context and settings passed on any
                // later call are ignored.
                instance ?: OzonTrackerImpl(context, settings).also { instance = it }
            }

        // Returns null until the two-argument getInstance has run once.
        @JvmStatic
        fun getInstance(): OzonTracker? = instance
    }
}
