/*
 * Holds Compose content for the block-user screen: a public toolbar lambda that draws the title
 * text decorated with accent and base palette strokes in a rounded outline, and a private preview
 * that renders BlockUserContent with a default BlockUserUiModel and NoOpAction.
 */
package blockuser.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blockuser.BlockUserUiModel
import decor.TextDecor
import outline.OutlineBorder
import ru.renlero.flex.R
import shape.DsShapes
import stroke.StrokeStyle
import designsystem.DsText
import app.ui.compose.DsTheme

object BlockUserScreen {

    /**
     * Because ToolbarContent is a RowScope extension, it can only be called from a RowScope, which
     * this lambda type supplies.
     */
    val toolbar: @Composable RowScope.() -> Unit = { ToolbarContent() }

    private val preview: @Composable () -> Unit = { ScreenContent() }

    @Composable
    private fun RowScope.ToolbarContent() {
        // The palette and text colour are read from DsTheme during composition, so they follow the
        // current theme.
        DsText(
            stringResource(R.string.block_user_toolbar_title),
            null,
            TextDecor(
                StrokeStyle(DsTheme.palette().accent, 2, 2.dp),
                OutlineBorder(StrokeStyle(DsTheme.palette().base, 2, 2.dp), DsShapes.rounded)
            ),
            Modifier.fillMaxWidth(),
            DsTheme.colors().text().primary()
        )
    }

    @Composable
    private fun ScreenContent() {
        BlockUserContent(BlockUserUiModel(), NoOpAction)
    }
}
