/*
 * Stacks a cropped image and, when asked, a translucent tinted box in one Box. Both share the same
 * modifier, so the overlay covers exactly the image's bounds.
 */
package ui.image.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import theme.getColors

@Composable
internal fun DsImageContent(
    modifier: Modifier,
    imageModifier: Modifier,
    painter: Painter,
    hasBorder: Boolean,
) {
    Box(modifier) {
        val alignedModifier = imageModifier.align(Alignment.TopCenter)
        // A null description makes accessibility services skip the image. Crop scales it to fill
        // its bounds and cuts off the overflow.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = alignedModifier,
            contentScale = ContentScale.Crop,
        )
        if (hasBorder) {
            // At 0.3 alpha the onDisabled colour tints the image without hiding it.
            Box(
                modifier = alignedModifier.background(getColors().onDisabled.copy(alpha = 0.3f)),
            )
        }
    }
}
