/*
 * The screen is either Idle or Loaded, and only Loaded carries a UiModel.
 */
package app.legal

sealed class UiState {
    object Idle : UiState()
    class Loaded(val uiModel: UiModel) : UiState()
}
