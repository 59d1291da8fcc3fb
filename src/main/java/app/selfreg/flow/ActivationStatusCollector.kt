/*
 * Maps each activation-status HTTP response to a DeliveryStatus and passes it to the wrapped
 * collector, or throws instead. A PendingException marks a state still in progress, which
 * PendingRetryHandler answers with a 10 s pause and a retry, while ActivationException and other
 * errors end the retrying.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.activation.data.ActivationException
import ru.renlero.flex.selfreg.feature.activation.data.ActivationResponse
import ru.renlero.flex.selfreg.feature.waiting.data.PendingExceptions as PendingException
import delivery.status.DeliveryStatus

class ActivationStatusCollector(private val collector: FlowCollector<DeliveryStatus>,private val repo: SelfRegistrationRepositoryImpl) : FlowCollector<Response<ActivationResponse>> {

    /**
     * Non-2xx responses throw a plain Exception rather than PendingException, so
     * PendingRetryWhenHandler returns false for them.
     */
    override suspend fun emit(response: Response<ActivationResponse>) {
        if (!response.isSuccessful) {
            Logger.logRouter.logError(response.message())
            throw Exception(response.message())
        }

        checkNotNull(response.body()) { "Status не может быть null" }
        val activationResponse = response.body() ?: throw ActivationException()
        // A no-lead response is final rather than pending, so it is never retried.
        if (activationResponse.isNoLead) throw ActivationException()
        val status = activationResponse.status
        // Anything outside the activation stage is still pending
        if (status.status != "Активация") throw PendingException()
        // Only the two final substatuses emit a status; the in-transit substatus keeps polling and
        // any unknown one ends the stream with ActivationException.
        val deliveryStatus = when (status.subStatus) {
            "Добавлен в Курьерыч" -> DeliveryStatus.SUCCESS
            "Отправлен в Курьерыч" -> throw PendingException()
            "Не удалось активировать" -> DeliveryStatus.FAIL
            else -> throw ActivationException()
        }
        collector.emit(deliveryStatus)
    }
}
