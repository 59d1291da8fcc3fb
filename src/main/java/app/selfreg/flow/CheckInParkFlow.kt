/*
 * Exposes a flow of raw check-in responses as a flow of checked CheckInParkResponse bodies by
 * collecting upstream through a new CheckInParkCollector on each collect call.
 */
package app.selfreg.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse

class CheckInParkFlow(
    private val upstream: Flow<Response<CheckInParkResponse>>
) : Flow<CheckInParkResponse> {
    override suspend fun collect(collector: FlowCollector<CheckInParkResponse>) {

        upstream.collect(CheckInParkCollector(collector))

    }
}
