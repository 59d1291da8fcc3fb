/*
 * Turns each logout result into a ProfileEvent.LogoutResult sent to the given view model.
 */
package app.menu

import app.presenter2.ProfileEvent
import app.presenter2.ProfileViewModel
import logoutresult.LogoutResult as AuthState

class ScreenClickHandler(private val viewModel: ProfileViewModel) : (AuthState) -> Unit {
    override fun invoke(authState: AuthState) {
        viewModel.onEvent(ProfileEvent.LogoutResult(authState))
    }
}
