/*
 * Forwards the body of each successful validation response to the wrapped collector and throws on
 * any non-2xx status after logging its message.
 */
package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse

class ValidateResponseCollector(private val collector: FlowCollector<ValidateResponse?>) : FlowCollector<Response<ValidateResponse>>{

    override suspend fun emit(response: Response<ValidateResponse>) {
        if (!response.isSuccessful) {
            Logger.logRouter.logError(response.message())
            throw Exception(response.message())
        }

        // A null body is emitted as null, so downstream must handle it.
        val response = response.body()
        collector.emit(response)
    }
}
