/*
 * Acts as a flow error handler for ThirdStepViewModel: it logs the throwable and replaces the view
 * state with an error that carries its message.
 */
package app.selfreg.forms

import app.logging2.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ErrorHandlerLambda(private val viewModel: ThirdStepViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Emits nothing to the collector; a null message turns into the text "null" through toString.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.logRouter.logException(error)
        viewModel.mutableState.update { ViewState.Error(error.message.toString()) }
    }
}
