package mapper

import app.presenter2.ProfileState
import app.presenter2.UiModel

/** The profile's screen model: the loaded one, or the empty screen while loading. */
fun ProfileState.toUiModel(): UiModel = when (this) {
    is ProfileState.Loaded -> uiModel
    ProfileState.Loading -> UiModel()
}
