/*
 * Screen states that wrap a UiModel when ready or successful, plus loading and failure.
 */
package app.forms.firststep

sealed class UiState {

    class Ready(val uiModel: UiModel) : UiState()

    class Failure(message: String) : UiState()

    object Loading : UiState()

    class Success(val uiModel: UiModel) : UiState()
}
