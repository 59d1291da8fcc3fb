/*
 * Gives a profile ui model for any state, with ProfileUiModel(0) for states other than Loaded.
 */
package app.icon.size

import app.presenter2.ProfileState
import app.presenter2.ProfileUiModel

fun ProfileState.sizeOf(): ProfileUiModel = when (this) {
    is ProfileState.Loaded -> this.uiModel
    else -> ProfileUiModel(0)
}
