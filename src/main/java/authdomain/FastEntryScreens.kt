package authdomain

import androidx.fragment.app.DialogFragment
import app.auth.LoginResult

/** What the sign-in flow's host shows next: a page of the flow, a dialog, a step back, or the flow's end. */
sealed interface FastEntryScreens {
    object ClearBackStack : FastEntryScreens
    object Back : FastEntryScreens
    data class BiometryArgsScreen(val dialog: DialogFragment) : FastEntryScreens
    data class OpenScreen(val screen: ItemModel) : FastEntryScreens
    data class ReplaceScreen(val screen: ItemModel) : FastEntryScreens
    data class ErrorUiEvent(val error: Throwable?) : FastEntryScreens
    data class Finished(val data: LoginResult) : FastEntryScreens
}
