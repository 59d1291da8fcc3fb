/*
 * Unwraps HTTP responses for hire objects into their bodies. collect passes upstream a fresh
 * mapper around the downstream collector. A successful response with a body is emitted as is,
 * while a failed call is logged and thrown as a plain Exception carrying the HTTP status message,
 * which stops collection.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse

class HireObjectsFlow(
    private val upstream: Flow<Response<HireObjectsResponse>>
) : Flow<HireObjectsResponse> {

    override suspend fun collect(collector: FlowCollector<HireObjectsResponse>) {
        upstream.collect(HireObjectsMapper(collector))
    }

    private class HireObjectsMapper(
        private val collector: FlowCollector<HireObjectsResponse>
    ) : FlowCollector<Response<HireObjectsResponse>> {

        override suspend fun emit(value: Response<HireObjectsResponse>) {
            if (value.isSuccessful) {
                val dto = value.body() ?: throw Exception(value.message())
                collector.emit(dto)
            } else {
                Logger.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
