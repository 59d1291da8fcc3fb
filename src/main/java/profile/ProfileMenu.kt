/*
 * MenuList draws a themed, shaped background holding a lazy column whose rows come from
 * MenuLazyListContent. Each row ends in MenuItem, which hands index, count, icon, title and click
 * action to renderMenuItem.
 */
package profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.anim.ImmutablePainter
import app.menu2.MenuSection
import theme.getColors
import app.ui.compose.getShapes
import app.compose.background.BackgroundWrapper
import ui.menu.renderMenuItem

@Composable
fun MenuItem(
    index: Int,
    count: Int,
    iconGraphic: ImmutablePainter,
    titleLabel: String,
    onClick: () -> Unit
) {
    // Index, count and icon are passed by position in that order; title and click are passed by
    // name.
    renderMenuItem(index, count, iconGraphic, titleLabel = titleLabel, onClick = onClick)
}

@Composable
fun MenuList(items: List<MenuSection>?, onMenuItemClick: (MenuSection) -> Unit) {
    // A null or empty list draws nothing, not even the background container.
    if (items.isNullOrEmpty()) return
    val listShape = getShapes().large
    val listColor = getColors().background.main()

    BackgroundWrapper(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        shape = listShape,
        color = listColor,
    ) {
        LazyColumn(
            content = MenuLazyListContent(
                items = items,
                onMenuItemClick = onMenuItemClick
            )
        )
    }
}
