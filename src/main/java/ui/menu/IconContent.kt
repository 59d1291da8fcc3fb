/*
 * Renders a menu entry's leading icon at full width with the SMALL addon preset and iconColor as
 * its colour, passing TitleContent to Icon as its trailing content lambda.
 */
package ui.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import icon.Icon
import app.icon.IconAddonWrapperPreset
import app.anim.ImmutablePainter

@Composable
internal fun IconContent(
    painter: ImmutablePainter,
    iconColor: Color,
    startPadding: Dp,
    titleLabel: String,
    labelColor: Color,
) {
    Icon(
        icon = painter,
        addons = IconAddonWrapperPreset.SMALL,
        modifier = Modifier.fillMaxWidth(),
        color = iconColor,
    ) {
        // startPadding here is what renderMenuItem passes as iconTitlePadding, 2.dp by default.
        TitleContent(
            startPadding = startPadding,
            title = titleLabel,
            titleColor = labelColor
        )
    }
}
