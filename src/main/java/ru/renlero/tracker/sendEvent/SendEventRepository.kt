package ru.renlero.tracker.sendEvent

import org.json.JSONObject

internal interface SendEventRepository {
    /**
     * Sends one batch; throws when it can't be delivered.
     */
    fun sendEvents(token: String?, events: List<JSONObject>)
}
