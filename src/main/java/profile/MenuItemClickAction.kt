/*
 * Wraps a click callback and its menu section into one no-argument action.
 */
package profile

import app.menu2.MenuSection

class MenuItemClickAction(
    private val onMenuItemClick: (MenuSection) -> Unit,
    private val item: MenuSection,
) : () -> Unit {
    override fun invoke() {
        onMenuItemClick(item)
    }
}
