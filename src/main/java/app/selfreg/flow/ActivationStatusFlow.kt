/*
 * Wraps a flow of raw activation responses as a flow of DeliveryStatus values.
 */
package app.selfreg.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.activation.data.ActivationResponse
import delivery.status.DeliveryStatus

class ActivationStatusFlow(
    private val upstream: Flow<Response<ActivationResponse>>,
    private val repo: SelfRegistrationRepositoryImpl
) : Flow<DeliveryStatus> {
    override suspend fun collect(collector: FlowCollector<DeliveryStatus>) {

        // Each collect call goes through a new ActivationStatusCollector, and exceptions thrown
        // while mapping leave collect to the caller.
        upstream.collect(ActivationStatusCollector(collector,repo))

    }
}
