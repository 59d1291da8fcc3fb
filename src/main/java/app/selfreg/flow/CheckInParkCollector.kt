/*
 * Checks each park check-in HTTP response and forwards its body to the wrapped collector, throwing
 * on an HTTP failure, a partner ID of "0" or a null body.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse
import ru.renlero.flex.selfreg.feature.waiting.data.CourierNotFoundExceptions

class CheckInParkCollector(private val collector: FlowCollector<CheckInParkResponse>) : FlowCollector<Response<CheckInParkResponse>> {

    override suspend fun emit(response: Response<CheckInParkResponse>) {
        if (!response.isSuccessful) {
            Logger.logRouter.logError(response.message())
            throw Exception(response.message())
        }
        // The "0" check runs first so it raises CourierNotFoundExceptions; a null body passes it
        // and fails below with IllegalStateException.
        if (response.body()?.partnerID == "0") throw CourierNotFoundExceptions()
        val checkInParkResponse = response.body() ?: error("parkID не может быть null")
        collector.emit(checkInParkResponse)
    }
}
