/*
 * Profile screen data; every field has a default, so the model can start empty.
 */
package app.presenter2

import app.menu2.MenuSection

data class UiModel(
    val profileMenu: List<MenuSection>? = null,
    val userName: String? = null,
    val partner: String? = null,
    val isLogoutDialogVisible: Boolean = false,
)
