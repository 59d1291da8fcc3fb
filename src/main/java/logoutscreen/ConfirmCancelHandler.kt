/*
 * Button handler that ignores its dialog and sets the logout screen's view model state to Idle.
 */
package logoutscreen

import dialogcontent.Dialog
import app.authstate.ScreenState
import ru.renlero.id.logout.presentation.LogoutActivity

class ConfirmCancelHandler(
    private val activity: LogoutActivity
) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        activity.viewModel.setScreenState(ScreenState.Idle)
    }
}
