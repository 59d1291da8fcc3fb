/*
 * Models screen states: loading, ready or updated with a model, or failed.
 */
package app.form

sealed class UiState {
    object Loading : UiState()
    class Ready(val uiModel: UiModel) : UiState()
    class Updated(val uiModel: UiModel) : UiState()

    class Failed(message: String) : UiState()
}
