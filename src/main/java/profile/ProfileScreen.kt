/*
 * Lays out the profile screen as a top-aligned column: a header from the user name and partner
 * field, the menu list, then the exit action.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.menu2.MenuSection
import app.presenter2.UiModel as ProfileUiModel

@Composable
fun Screen(
    data: ProfileUiModel,
    onMenuItemClick: (MenuSection) -> Unit,
    onLogoutClick: () -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileHeader(name = data.userName, rating = data.partner)
        // A null or empty menu leaves only the header and the exit action.
        MenuList(data.profileMenu, onMenuItemClick)
        ExitAction(onLogoutClick)
    }
}
