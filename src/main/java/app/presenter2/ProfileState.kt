/*
 * Profile screen state: still loading, or loaded with a UiModel.
 */
package app.presenter2

sealed class ProfileState {
    object Loading : ProfileState()

    class Loaded(val uiModel: UiModel) : ProfileState()
}
