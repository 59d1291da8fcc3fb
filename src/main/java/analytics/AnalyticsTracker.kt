/*
 * Forwards app analytics events and network-trace metrics to one shared tracker. track copies the
 * event's name and value into a property map, plus the extra fields of screen-view, page-view,
 * location and click events. It then drops null entries and sends the map; trackEvent, send and
 * logEvent only call track. The trace methods act only on end points the tracker already has a
 * trace for, and endTrace closes one.
 */
package analytics

import analytics.event.AnalyticsEvent
import android.content.Context
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.Attribute
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.sendEvent.ActionType

/**
 * The app's entry to the tracker: app events become tracker events, and network traces are keyed by
 * their end point. Set up by TrackerInitializer; until then events are dropped.
 */
object AnalyticsTracker {

    /**
     * Volatile so that a tracker set on one thread is seen by events tracked on another.
     */
    @JvmStatic
    @Volatile
    var tracker: OzonTracker? = null

    @JvmStatic
    val ozonTracker: OzonTracker?
        get() = tracker

    @JvmStatic
    var applicationContext: Context? = null

    /**
     * Flow ids of the screens that group their events, by screen key.
     */
    @JvmStatic
    val flowKeys: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun track(event: AnalyticsEvent) {
        // An event without a name is dropped, since the name also picks the action type.
        val tracker = tracker ?: return
        val name = event.eventName ?: return
        val values = mutableMapOf<String, Any?>("event" to name, "value" to event.eventValue)
        when (event) {
            is AnalyticsEvent.ScreenViewEvent -> {
                values["screen_name"] = event.screenName
                values["referrer"] = event.referrer
            }
            is AnalyticsEvent.PageViewEvent -> {
                values["page_name"] = event.pageName
                values["page_type"] = event.pageType
                values["page_section"] = event.pageSection
            }
            is AnalyticsEvent.GetLocationEvent -> {
                values["latitude"] = event.latitude
                values["longitude"] = event.longitude
                values["accuracy"] = event.accuracy
            }
            is AnalyticsEvent.SendLocationEvent -> {
                values["latitude"] = event.latitude
                values["longitude"] = event.longitude
                values["address"] = event.address
            }
            is AnalyticsEvent.ClickEvent -> {
                values["button_text"] = event.buttonText
                values["button_id"] = event.buttonId
                values["block_name"] = event.blockName
                values["block_id"] = event.blockId
                values["screen_id"] = event.screenId
                values["item_id"] = event.itemId
            }
            else -> Unit
        }
        // A name that matches no known action type is sent as CUSTOM, and null fields, such as a
        // click without an item id, are left out.
        tracker.sendEvent(
            actionType = ActionType.getByName(name) ?: ActionType.CUSTOM,
            properties = EventEntity.Properties(values.filterValues { it != null }),
        )
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun send(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun markTime(endPoint: String, type: MetricType) {
        // beginTrace runs only when hasTrace is true for the end point; otherwise the metric is
        // skipped without notice.
        tracker?.takeIf { it.hasTrace(endPoint) }?.beginTrace(endPoint)?.putMetric(type)
    }

    @JvmStatic
    fun putMetric(endPoint: String, type: MetricType, value: Long) {
        tracker?.takeIf { it.hasTrace(endPoint) }?.beginTrace(endPoint)?.putMetric(type, value)
    }

    @JvmStatic
    fun putAttribute(endPoint: String, attribute: Attribute) {
        tracker?.takeIf { it.hasTrace(endPoint) }?.beginTrace(endPoint)?.putAttribute(attribute)
    }

    @JvmStatic
    fun endTrace(endPoint: String) {
        tracker?.endTrace(endPoint)
    }
}
