/*
 * Supplies a lazy list's content: one item per menu section, each drawn by a single shared
 * MenuItemsRenderer.
 */
package profile

import androidx.compose.foundation.lazy.LazyListScope
import app.menu2.MenuSection

class MenuLazyListContent(
    private val items: List<MenuSection>,
    private val onMenuItemClick: (MenuSection) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val renderer = MenuItemsRenderer(items, onMenuItemClick)
        scope.items(items.size) { index -> with(renderer) { invoke(index) } }
    }
}
