/*
 * Draws one menu row for a list index. The section at that index picks its icon and title. The
 * click callback is bound to the section in a remembered action. All of these, with the row's
 * position and the list size, go to MenuItem.
 */
package profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.anim.toImmutablePainter
import app.menu2.MenuSection
import ru.renlero.flex.R

class MenuItemsRenderer(
    private val items: List<MenuSection>,
    private val onMenuItemClick: (MenuSection) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list's item count, so it stays within the list's bounds.
        val item = items[index]
        val size = items.size
        val icon = when (item) {
            MenuSection.LEARNING_MATERIALS -> painterResource(R.drawable.ic_m_education_filled)
            MenuSection.TAX -> painterResource(R.drawable.ic_m_price_list_filled)
            MenuSection.MY_SHIFTS -> painterResource(R.drawable.ic_m_calendar_filled)
            MenuSection.ABOUT_APP -> painterResource(R.drawable.ic_m_mobile_phone_filled)
        }.toImmutablePainter()

        val title = when (item) {
            MenuSection.LEARNING_MATERIALS -> stringResource(id = R.string.fragment_profile_tab_learning_materials)
            MenuSection.TAX -> stringResource(id = R.string.fragment_profile_tab_tax)
            MenuSection.MY_SHIFTS -> stringResource(id = R.string.fragment_profile_menu_shifts)
            MenuSection.ABOUT_APP -> stringResource(id = R.string.fragment_profile_tab_about)
        }

        // Keyed on both the callback and the section, so the same action object is reused across
        // recompositions until either one changes.
        val onClick = remember(onMenuItemClick, item) {
            MenuItemClickAction(onMenuItemClick, item)
        }

        MenuItem(index, size, icon, title, onClick)
    }
}
