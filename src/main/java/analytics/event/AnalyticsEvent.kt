/*
 * Defines a closed set of analytics events, where each subclass fixes the event name it passes to
 * the base constructor and carries its own fields. ScreenViewEvent and PageViewEvent both report
 * under "page_view", and EmptyEvent passes a null name. Every subtype inherits the mutable
 * eventValue.
 */
package analytics.event

sealed class AnalyticsEvent(val eventName: String?) {
    /**
     * No constructor sets this value, so it stays null until a caller assigns it after the event
     * is created.
     */
    var eventValue: String? = null

    class ScreenViewEvent(
        val screenName: String,
        val referrer: String?
    ) : AnalyticsEvent("page_view")

    class PageViewEvent(
        val pageName: String? = null,
        val pageType: String? = null,
        val pageSection: String? = null
    ) : AnalyticsEvent("page_view")

    class GetLocationEvent(
        val latitude: Double?,
        val longitude: Double?,
        val accuracy: Int
    ) : AnalyticsEvent("get_location")

    class SendLocationEvent(
        val latitude: Double?,
        val longitude: Double?,
        val address: String?
    ) : AnalyticsEvent(
        "send_location"
    )

    internal class EmptyEvent protected constructor() : AnalyticsEvent(null)
    /** A button pressed on a task: the screen, the task's type and state, the block and the button. */
    class ButtonClick(
        val screen: String,
        val taskType: String?,
        val status: String?,
        val parent: String,
        val item: String
    ) : AnalyticsEvent("button_click")

    class ClickEvent(
        val buttonText: String? = null,
        val buttonId: String? = null,
        val blockName: String? = null,
        val blockId: String? = null,
        val screenId: String? = null,
        val itemId: String? = null
    ) : AnalyticsEvent("click")
}
