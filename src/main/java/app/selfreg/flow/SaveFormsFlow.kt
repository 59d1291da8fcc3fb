/*
 * Unwraps HTTP responses from saving forms into the returned DTO; collect runs upstream through a
 * mapper that emits the body of each successful response.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO

class SaveFormsFlow(
    private val upstream: Flow<Response<SaveFormsDTO>>
) : Flow<SaveFormsDTO> {

    override suspend fun collect(collector: FlowCollector<SaveFormsDTO>) {
        upstream.collect(SaveFormsMapper(collector))
    }

    private class SaveFormsMapper(
        private val collector: FlowCollector<SaveFormsDTO>
    ) : FlowCollector<Response<SaveFormsDTO>> {

        override suspend fun emit(value: Response<SaveFormsDTO>) {
            if (value.isSuccessful) {
                // Both a missing body and a failed call throw Exception with the status message,
                // but only the failure branch logs it first.
                val dto = value.body() ?: throw Exception(value.message())
                collector.emit(dto)
            } else {
                Logger.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
