package icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.anim.ImmutablePainter
import app.icon.IconAddonWrapperPreset
import app.shape.CornerShape
import app.ui.icon.icon as drawnIcon
import compose.addon.MainAddonWrapper

/**
 * An icon beside [content], laid out by the preset's wrapper. The preset's addon gives the icon's
 * size, and its shape flag whether the icon sits in a round filled box or stands alone.
 */
@Composable
fun Icon(
    icon: ImmutablePainter,
    addons: IconAddonWrapperPreset,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    MainAddonWrapper(
        modifier = modifier,
        preset = addons.wrapper,
        addonContent = {
            drawnIcon(
                icon.value,
                shape = if (addons.addon.shape) CornerShape.CIRCLE else null,
                tint = color,
                size = addons.addon.size,
            )
        },
        mainContent = content,
    )
}
