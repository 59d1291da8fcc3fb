/*
 * Turns a stream of HTTP responses for delivery types into radio-button UI models. collect wraps
 * the downstream collector in a private mapper and hands it to upstream, so each response is
 * checked, converted and emitted in order. Any exception thrown along the way ends the collection
 * and reaches the caller of collect.
 */
package app.selfreg.flow

import delivery.DeliveryTypesUi
import app.forms.RadioButtons
import app.logging2.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesResponse

class DeliveryTypesFlow(
    private val upstream: Flow<Response<DeliveryTypesResponse>>,
    private val repository: SelfRegistrationRepositoryImpl
) : Flow<DeliveryTypesUi> {

    override suspend fun collect(collector: FlowCollector<DeliveryTypesUi>) {
        upstream.collect(DeliveryTypesMapper(collector, repository))
    }

    private class DeliveryTypesMapper(
        private val collector: FlowCollector<DeliveryTypesUi>,
        repository: SelfRegistrationRepositoryImpl
    ) : FlowCollector<Response<DeliveryTypesResponse>> {

        override suspend fun emit(value: Response<DeliveryTypesResponse>) {
            if (value.isSuccessful) {
                // Throws when the body or its list is null; an empty list is not rejected and
                // yields a UI with no options.
                val types = value.body()?.deliveryTypes
                    ?: throw IllegalStateException("Список типов доставки должен содержать хотя бы один тип")
                // Each delivery type becomes an unselected option, its name used as both key and label
                val ui = DeliveryTypesUi(types.map { type -> RadioButtons.Point(type.title, type.title, false) })
                collector.emit(ui)
            } else {
                Logger.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
