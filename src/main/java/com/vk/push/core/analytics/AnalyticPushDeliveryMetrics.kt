/*
 * Defines the push analytics events as a sealed hierarchy of singleton objects: delivery timing,
 * notification clicks, notifications shown, whether notifications are enabled, and new external
 * tokens. Each event carries a fixed name in eventName. Each object also offers a method that
 * builds the string-to-string parameter map to send with it, converting every value with toString.
 * The click event writes a marker and a request code into an Intent, then later reads them back
 * from the delivered extras Bundle, so both sides rely on the same two keys.
 */
package com.vk.push.core.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.push.common.messaging.NotificationPayload
import com.vk.push.common.messaging.NotificationResourceType
import notification.SystemNotificationManager

sealed class AnalyticPushDeliveryMetrics(open val eventName: String) {

    /**
     * Groups the delivery-timing events, which share one parameter builder; eventName returns the
     * name passed to the constructor.
     */
    sealed class TimeDeliveryMetrics(private val timeDeliveryEventName: String) : AnalyticPushDeliveryMetrics(timeDeliveryEventName) {

        override val eventName: String
            get() = timeDeliveryEventName

        fun getTimeSpentParams(
            receivedByServerAt: Long,
            receivedByEndpointAt: Long,
        ): Map<String, String> {
            // time_spent is the endpoint time minus the server time, e.g. server 1000 and endpoint
            // 1250 give "250"; it goes negative when the endpoint value is the smaller one.
            return mapOf(
                "received_by_server_at" to receivedByServerAt.toString(),
                "received_by_endpoint_at" to receivedByEndpointAt.toString(),
                "time_spent" to (receivedByEndpointAt - receivedByServerAt).toString()
            )
        }

        object PushMessageDeliveredToHostSDKEvent : TimeDeliveryMetrics("PushMessageDeliveredToHostSdk")

        object PushMessageDeliveredToClientSDKEvent : TimeDeliveryMetrics("PushMessageDeliveredToClientSdk")

        object PushMessageSkippedOnClientSDKEvent : TimeDeliveryMetrics("PushMessageSkippedOnClientSdk")

        companion object
    }

    object ClickSDKNotificationEvent : AnalyticPushDeliveryMetrics("ClickSDKNotificationEvent") {

        /**
         * Only the presence of the marker key is checked, not its value, so any Bundle carrying
         * extras written by putEventMarkerToIntent passes.
         */
        fun isClickSDKNotificationEventHappen(bundle: Bundle?): Boolean {
            return bundle != null && bundle.containsKey(VKPNS_CLICK_EVENT_INTENT_KEY)
        }

        /**
         * Mutates the given Intent in place and returns the same instance for chaining.
         */
        fun putEventMarkerToIntent(intent: Intent, requestCode: Int): Intent {
            intent.putExtra(VKPNS_CLICK_EVENT_INTENT_KEY, "")
            intent.putExtra(VKPNS_CLICK_EVENT_INTENT_KEY_REQUEST_CODE_KEY, requestCode)
            return intent
        }

        fun getClickEventRequestCode(bundle: Bundle?): Int? {
            // Returns null only for a null Bundle; Bundle.getInt yields 0 when the key is absent,
            // so check isClickSDKNotificationEventHappen first to tell a missing code from a real
            // 0.
            return bundle?.getInt(VKPNS_CLICK_EVENT_INTENT_KEY_REQUEST_CODE_KEY)
        }

        fun getClickSDKNotificationEventParams(
            clickAction: String
        ): Map<String, String>  {
            return mapOf("click_action" to clickAction)
        }

        private const val VKPNS_CLICK_EVENT_INTENT_KEY = "vkpns.click_event_marker"
        /**
         * The request-code key is the marker key with ".request_code" appended, so both extras
         * share one prefix.
         */
        private const val VKPNS_CLICK_EVENT_INTENT_KEY_REQUEST_CODE_KEY = "${VKPNS_CLICK_EVENT_INTENT_KEY}.request_code"
    }

    object ShowNotificationBySDKEvent : AnalyticPushDeliveryMetrics("PushMessageShowsByVkpnsSDK") {

        fun getShowNotificationParams(
            notification: NotificationPayload,
            iconType: NotificationResourceType,
            colorType: NotificationResourceType,
            channelType: NotificationResourceType
        ): Map<String, String> {
            // Null, empty and whitespace-only fields all count as absent and are reported as
            // "false".
            val hasBody = !notification.body.isNullOrBlank()
            val hasImage = !notification.image.isNullOrBlank()
            val hasClickAction = !notification.clickAction.isNullOrBlank()

            return mapOf(
                "has_body" to hasBody.toString(),
                "has_image" to hasImage.toString(),
                "has_click_action" to hasClickAction.toString(),
                "icon_type" to iconType.toString(),
                "color_type" to colorType.toString(),
                "channel_type" to channelType.toString()
            )
        }
    }

    object CheckAppCanShowNotificationEvent : AnalyticPushDeliveryMetrics("CheckAppCanShowNotificationEvent") {

        fun getParams(context: Context): Map<String, String>  {
            // A new SystemNotificationManager is created on each call, so the value reflects the
            // setting at the moment of the call.
            return mapOf(
                "is_app_can_show_notification" to SystemNotificationManager(context)
                    .areNotificationsEnabled()
                    .toString()
            )
        }
    }

    /**
     * As in TimeDeliveryMetrics, eventName returns the name passed to the constructor.
     */
    sealed class ExternalAnalyticMetrics(private val externalEventName: String) : AnalyticPushDeliveryMetrics(externalEventName) {

        override val eventName: String
            get() = externalEventName

        object NewPushTokenEvent : ExternalAnalyticMetrics("NewPushTokenEvent") {

            fun getParams(externalToken: String): Map<String, String>  {
                return mapOf("external_token" to externalToken)
            }
        }
    }

}
