package com.vk.push.common.analytics

/**
 * Stand-in for the VK push client's common library (not served here): receives the client's
 * analytics events by name with their parameters.
 */
fun interface AnalyticsCallback {
    fun onEvent(eventName: String, params: Map<String, String>)
}
