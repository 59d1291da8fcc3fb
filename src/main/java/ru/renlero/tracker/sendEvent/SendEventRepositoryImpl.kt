/*
 * Sends one batch of events over TrackerApi, retrying on failure.
 */
package ru.renlero.tracker.sendEvent

import java.io.IOException
import org.json.JSONObject
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.network.ExponentialRetryStrategy
import ru.renlero.tracker.network.TrackerApi
import ru.renlero.tracker.network.retry

internal class SendEventRepositoryImpl(
    private val api: TrackerApi
) : SendEventRepository {

    override fun sendEvents(token: String?, events: List<JSONObject>) {
        // The block throws on a non-success code, so retry sees the failure.
        retry(ExponentialRetryStrategy(2, 300L)) {
            // A token becomes a Bearer header; without one, the header value is null.
            val response = api.sendMultiEvent(token?.let { "Bearer $it" }, SendEventsRequest(events)).execute()
            // The body is closed without being read.
            response.body()?.close()
            if (!response.isSuccessful) throw IOException("tracker answered ${response.code()}")
        }
    }
}
