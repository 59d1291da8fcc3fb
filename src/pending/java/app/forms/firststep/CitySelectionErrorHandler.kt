package app.forms.firststep

import app.logging2.Logger
import kotlinx.coroutines.flow.update

class CitySelectionErrorHandler(
    private val viewModel: FirstStepViewModel
) {
    /**
     * Logs the error, then publishes Failure. A null message is shown as "null".
     */
    suspend operator fun invoke(error: Throwable) {
        Logger.e(error)
        viewModel.stateFlow.update { UiState.Failure(error.message.toString()) }
    }
}
