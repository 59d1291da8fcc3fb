/*
 * Draws a painter as a rounded, backgrounded image at a fixed aspect ratio, passing a full-size
 * inner modifier to DsImageContent.
 */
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
import theme.getColors
import app.ui.compose.elevations
import androidx.compose.ui.unit.dp
import app.ui.ratio.AspectRatio

@Composable
fun DsImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    ratio: AspectRatio = AspectRatio.RATIO_1_1,
    backgroundColor: Color = getColors().background.main(),
    cornerRadius: Dp = elevations.small.dp,
) {
    // Clip comes before background, so the background is painted inside the rounded shape.
    // aspectRatio derives height from width: width 16 and height 9 give about 1.78, so a 320 dp
    // wide image is 180 dp tall. The test tag lets UI tests find this node.
    DsImageContent(
        modifier = modifier
            .testTag("DsImage")
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .aspectRatio(ratio.width.toFloat() / ratio.height),
        imageModifier = Modifier.fillMaxSize(),
        painter = painter,
        hasBorder = hasBorder,
    )
}
