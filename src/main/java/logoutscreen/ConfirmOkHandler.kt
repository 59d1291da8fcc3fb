/*
 * Button handler that ignores its dialog and moves the logout screen's view model to the Loading
 * state.
 */
package logoutscreen

import dialogcontent.Dialog
import app.authstate.ScreenState
import ru.renlero.id.logout.presentation.LogoutActivity

class ConfirmOkHandler(
    private val activity: LogoutActivity
) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        activity.viewModel.setScreenState(screenState = ScreenState.Loading)
    }
}
