/*
 * Events the profile screen sends to its view model: menu picks, logout dialog toggles, closing,
 * and a logout outcome.
 */
package app.presenter2

import logoutresult.LogoutResult as AuthState
import app.menu2.MenuSection

sealed class ProfileEvent {
    class MenuItemSelected(val menuItem: MenuSection) : ProfileEvent()
    object ShowLogoutDialog : ProfileEvent()
    object HideLogoutDialog : ProfileEvent()
    object CloseScreen : ProfileEvent()

    class LogoutResult(val logoutResult: AuthState) : ProfileEvent()
}
