package ui.image.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.ui.compose.AppTheme
import ui.image.ratio.ImageRatio

@Composable
fun DsImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    ratio: ImageRatio = ImageRatio.RATIO_1_1,
    backgroundColor: Color = AppTheme.current().colors().background,
    cornerRadius: Dp = AppTheme.shapes.radius,
) {
    // Clip comes before background, so the background follows the rounded corners. aspectRatio
    // takes width over height: at 300dp wide, a value of 1.5 gives 200dp tall. The image then
    // fills that box.
    DsImageContent(
        modifier = modifier
            .testTag("DsImage")
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .aspectRatio(ratio.value),
        imageModifier = Modifier.fillMaxSize(),
        painter = painter,
        hasBorder = hasBorder,
    )
}
