/*
 * Lays out a badge icon in one of three ways, depending on which shapes are given. With both
 * shapes, drawBorderedBox goes to drawBorder when bordered is set, and drawBorder then wraps
 * drawContent. Without bordered, it calls drawContent directly. If either shape is null, it falls
 * back to drawPainter, which ignores the image, colours and border and draws only the tinted icon.
 * drawContent stacks its layers in a Box, so the order of its children decides what draws on top.
 */
package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.shape.Badge
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import theme.getColors
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

@Composable
fun drawBorderedBox(
    modifier: Modifier = Modifier,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    backgroundShape: Shape?,
    borderShape: Shape?,
    showOverlay: Boolean,
    bordered: Boolean,
    borderOnContent: Boolean,
    color: Color,
    borderBrush: Brush,
    boxSize: Float,
    containerSize: Float,
    iconSize: Float,
    labelPadding: Float,
    borderWidth: Float,
) {
    // One null shape is enough to skip the background box, so the image and overlay are dropped as
    // well, not just the border.
    if (borderShape != null && backgroundShape != null) {
        if (bordered) {
            drawBorder(
                modifier, borderOnContent, containerSize, borderShape, borderBrush, content, image,
                backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding, borderWidth,
            )
        } else {
            drawContent(modifier, content, image, backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding)
        }
    } else {
        drawPainter(modifier, content, iconSize)
    }
}

@Composable
fun drawBorder(
    modifier: Modifier,
    borderOnContent: Boolean,
    containerSize: Float,
    borderShape: Shape,
    borderBrush: Brush,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    backgroundShape: Shape,
    showOverlay: Boolean,
    color: Color,
    boxSize: Float,
    iconSize: Float,
    labelPadding: Float,
    borderWidth: Float,
) {
    // With borderOnContent, the border follows backgroundShape on the boxSize box itself and
    // containerSize is unused. Otherwise an outer box of containerSize carries the border in
    // borderShape. For example, boxSize 40 with containerSize 44 leaves a 2dp ring around the
    // centred content.
    if (borderOnContent) {
        val borderedModifier = modifier.border(borderWidth.dp, borderBrush, backgroundShape)
        drawContent(borderedModifier, content, image, backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding)
    } else {
        val sizedModifier = modifier.size(containerSize.dp)
        val outerModifier = sizedModifier.border(borderWidth.dp, borderBrush, borderShape)
        // Box layout around the bordered container.
        Box(outerModifier) {
            // A fresh Modifier keeps the caller's modifier, already used on the outer box, from
            // being applied a second time to the content.
            val alignedModifier = Modifier.align(Alignment.Center)
            drawContent(alignedModifier, content, image, backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding)
        }
    }
}

@Composable
fun drawContent(
    modifier: Modifier,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    shape: Shape,
    showOverlay: Boolean,
    color: Color,
    boxSize: Float,
    iconSize: Float,
    labelPadding: Float,
) {
    // The background comes before size, so the shape fill covers the whole boxSize square.
    val sizedModifier = modifier.background(color, shape).size(boxSize.dp)
    // Box layout holding the image, the overlay and the content.
    Box(sizedModifier) {
        val companion = Modifier
        // Image, overlay and icon are added in that order, so the tinted icon draws over the 30%
        // overlay, which dims the cropped image.
        if (image != null) {
            Image(image, null, companion.fillMaxSize().clip(shape), contentScale = ContentScale.Crop)
        }
        if (showOverlay) {
            Box(companion.fillMaxSize().background(getColors().onNeutral.copy(alpha = 0.3f), shape))
        }
        if (content is Badge.Graphic) {
            if (content.icon != null) {
                val iconModifier = companion.size(iconSize.dp)
                val alignedModifier = iconModifier.align(Alignment.Center)
                Image(content.icon, null, alignedModifier, colorFilter = ColorFilter.tint(content.color))
            }
        }
        // A Label holds no text of its own (labelPadding would space it), and a Badge that is
        // neither Graphic nor Label adds no content.
    }
}

@Composable
fun drawPainter(modifier: Modifier, content: Badge, size: Float) {
    // A Badge that is not a Graphic, or a Graphic whose icon is null, draws nothing.
    if (content is Badge.Graphic) {
        if (content.icon != null) {
            val sizedModifier = modifier.size(size.dp)
            Image(content.icon, null, sizedModifier, colorFilter = ColorFilter.tint(content.color))
        }
    }
}
