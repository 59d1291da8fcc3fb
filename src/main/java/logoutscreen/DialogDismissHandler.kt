/*
 * Dismiss callback that sets the logout screen's view model state to Error.
 */
package logoutscreen

import app.authstate.ScreenState
import ru.renlero.id.logout.presentation.LogoutActivity

class DialogDismissHandler(
    private val activity: LogoutActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.setScreenState(ScreenState.Error)
    }
}
