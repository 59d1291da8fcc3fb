/*
 * Logs the given error and replaces the view model's UI state with a Failure; a null message
 * becomes the text "null".
 */
package app.forms.firststep

import app.logging2.Logger.LogRouter as Logger
import kotlinx.coroutines.flow.update

internal class CitySelectionErrorHandler(
    private val viewModel: FirstStepViewModel
) {
    suspend operator fun invoke(error: Throwable) {
        Logger.logException(error)
        viewModel.stateFlow.update { UiState.Failure(error.message.toString()) }
    }
}
