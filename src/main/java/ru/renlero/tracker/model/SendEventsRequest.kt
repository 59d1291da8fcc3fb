/*
 * Holds a list of JSON objects under the single property events.
 */
package ru.renlero.tracker.model

import org.json.JSONObject

data class SendEventsRequest(
    val events: List<JSONObject>
)
