/*
 * Filters security-check responses so only results with a decided status reach the collector.
 * collect attaches a mapper to upstream. An EMPTY or PENDING status throws PendingExceptions,
 * which PendingRetryWhenHandler in this package retries. A failed HTTP call is logged and thrown
 * as a plain Exception, which that handler logs again and does not retry.
 */
package app.selfreg.flow

import approval.ApprovalStatus
import app.logging2.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.waiting.data.PendingExceptions
import ru.renlero.flex.selfreg.feature.waiting.data.SecurityCheckResponse

class SecurityCheckFlow(
    private val upstream: Flow<Response<SecurityCheckResponse>>
) : Flow<SecurityCheckResponse> {

    override suspend fun collect(collector: FlowCollector<SecurityCheckResponse>) {
        upstream.collect(SecurityCheckMapper(collector))
    }

    private class SecurityCheckMapper(
        private val collector: FlowCollector<SecurityCheckResponse>
    ) : FlowCollector<Response<SecurityCheckResponse>> {

        override suspend fun emit(value: Response<SecurityCheckResponse>) {
            if (value.isSuccessful) {
                // A missing body throws IllegalStateException, which is not treated as pending.
                val dto = value.body() ?: throw IllegalStateException("Status не может быть null")

                // A check without a final status is signalled as pending so it can be retried
                if (dto.status == ApprovalStatus.EMPTY || dto.status == ApprovalStatus.PENDING) {
                    throw PendingExceptions()
                } else {

                    collector.emit(dto)
                }
            } else {
                Logger.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
