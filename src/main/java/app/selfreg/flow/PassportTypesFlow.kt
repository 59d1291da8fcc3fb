/*
 * Unwraps HTTP responses for passport types into their bodies, emitting each one downstream
 * through a private mapper that collect attaches to upstream.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse

class PassportTypesFlow(
    private val upstream: Flow<Response<PassportTypesResponse>>
) : Flow<PassportTypesResponse> {

    override suspend fun collect(collector: FlowCollector<PassportTypesResponse>) {
        upstream.collect(PassportTypesMapper(collector))
    }

    private class PassportTypesMapper(
        private val collector: FlowCollector<PassportTypesResponse>
    ) : FlowCollector<Response<PassportTypesResponse>> {

        override suspend fun emit(value: Response<PassportTypesResponse>) {
            if (value.isSuccessful) {
                // A success status with no body throws IllegalStateException, unlike the failure
                // branch, which logs the status message first and throws a plain Exception; either
                // way collection stops.
                val dataSnapshot = value.body() ?: throw IllegalStateException("Список типов паспортов не может быть null")
                collector.emit(dataSnapshot)
            } else {
                Logger.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
