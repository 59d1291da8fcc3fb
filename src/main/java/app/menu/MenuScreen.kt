/*
 * Renders the profile menu from a view model's state flow. MenuRoute collects profileUiState,
 * draws nothing while it is Loading, and for Loaded passes the UI model to MenuScreen. Each
 * MenuScreen callback is wired to send a ProfileEvent back to the view model. MenuScreen stacks a
 * back bar, the menu content and, when the model flags it, a logout confirmation dialog. Accepting
 * that dialog hands the Activity to AppModules.startLogout with a ScreenClickHandler, which
 * returns the outcome to the view model as a LogoutResult event.
 */
package app.menu

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth.AppModules
import app.menu2.MenuSection
import app.navigation.ui.BackNavBar
import app.presenter2.ProfileEvent
import app.presenter2.ProfileState
import app.presenter2.UiModel as ProfileUiModel
import app.presenter2.ProfileViewModel
import theme.getColors
import profile.LogoutDialog
import profile.Screen

@Composable
fun MenuScreen(
    state: ProfileUiModel,
    onBackClick: () -> Unit,
    onMenuItemClick: (MenuSection) -> Unit,
    onLogoutClick: () -> Unit,
    onCancelLogoutDialog: () -> Unit,
    onAcceptLogoutDialog: (Activity) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        BackNavBar(onBackClick = onBackClick)

        Screen(
            data = state,
            onMenuItemClick = onMenuItemClick,
            onLogoutClick = onLogoutClick
        )

        // The dialog shows only while the model's flag is true, so hiding it depends on the view
        // model clearing the flag after a HideLogoutDialog event.
        if (state.isLogoutDialogVisible) {
            val context = LocalContext.current
            LogoutDialog(onCancelLogoutDialog) {
                // If the composition's context is not an Activity, such as a wrapping context,
                // accepting the dialog does nothing.
                if (context is Activity) {
                    onAcceptLogoutDialog.invoke(context)
                }
            }
        }
    }
}

@Composable
fun MenuScreenPreview() {
    // Nothing is drawn while the profile is loading.
}

@Composable
fun MenuRoute(viewModel: ProfileViewModel) {
    // Each new state emitted by the flow recomposes this route.
    val state by viewModel.profileUiState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().background(getColors().background.main())) {
        // Copying the delegated state into a local value lets the Loaded branch smart-cast it; any
        // other state draws nothing.
        when (val uiState = state) {
            ProfileState.Loading -> {
                MenuScreenPreview()
            }

            is ProfileState.Loaded -> {
                MenuScreen(
                    state = uiState.uiModel,
                    onBackClick = { viewModel.onEvent(ProfileEvent.CloseScreen) },
                    onMenuItemClick = { viewModel.onEvent(ProfileEvent.MenuItemSelected(it)) },
                    onLogoutClick = { viewModel.onEvent(ProfileEvent.ShowLogoutDialog) },
                    onCancelLogoutDialog = { viewModel.onEvent(ProfileEvent.HideLogoutDialog) },
                    onAcceptLogoutDialog = { activity ->
                        AppModules.startLogout(activity, ScreenClickHandler(viewModel))
                    }
                )
            }

            else -> {}
        }
    }
}
