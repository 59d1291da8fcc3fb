/*
 * Adapts a flow of raw validation responses into a flow of nullable ValidateResponse bodies,
 * collecting upstream through a new ValidateResponseCollector on each collect call.
 */
package app.selfreg.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse

class ValidateResponseFlow(private val upstream: Flow<Response<ValidateResponse>>) : Flow<ValidateResponse?> {

    override suspend fun collect(collector: FlowCollector<ValidateResponse?>) {

        upstream.collect(ValidateResponseCollector(collector))

    }
}
