package app.ui.icon

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.shape.Badge
import app.shape.CornerShape
import app.shape.IconSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.getColors
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import theme.getColors as screenColors

@Composable
fun drawIcon(
    modifier: Modifier,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    shape: CornerShape?,
    showOverlay: Boolean,
    background: Color?,
    size: IconSize,
) {
    val borderWidth = size.borderWidth
    val boxSize = size.boxSize
    val factor = 2f
    // Example: a boxSize of 40 with a borderWidth of 2 gives a containerSize of 44.
    val containerSize = borderWidth * factor + boxSize
    val circle = CornerShape.CIRCLE
    val innerShape: Shape?
    val outerShape: Shape?
    if (shape != null) {
        // Ordinal 0 gives half of boxSize, so 40 gives 20. Ordinal 1 maps the size ordinals 0–2 to
        // radii of 6 to 12. Any further ordinal throws.
        val radius = when (shape.ordinal) {
            0 -> size.boxSize / factor
            1 -> when (size.ordinal) {
                0 -> 6
                1 -> 8
                2 -> 12
                else -> throw NoWhenBranchMatchedException()
            }.toFloat()
            else -> throw NoWhenBranchMatchedException()
        }
        innerShape = if (shape == circle) CircleShape else RoundedCornerShape(radius.dp)
        // The outer shape follows the inner one, widened by the border gap.
        val outerRadius = (containerSize - boxSize) / factor + radius
        outerShape = if (shape == circle) {
            CircleShape
        } else {
            RoundedCornerShape(outerRadius.dp)
        }
    } else {
        outerShape = null
        innerShape = null
    }
    // A null background falls back to Color.Transparent.
    val backgroundColor: Color = background ?: Color.Transparent
    val borderColor = screenColors().disabled
    // A circle gets a solid brush. Other shapes get a two-stop gradient whose stops share one
    // color. A null shape gets a solid Color.Transparent.
    val brush: Brush = if (shape != null) {
        if (shape == circle) {
            SolidColor(borderColor)
        } else {
            val colors = listOf(borderColor, borderColor)
            Brush.linearGradient(colors, Offset.Zero, Offset.Infinite)
        }
    } else {
        SolidColor(Color.Transparent)
    }
    // bordered is false, so this call never reaches drawBorder. A null shape makes both shapes
    // null and sends the content to drawPainter.
    drawBorderedBox(
        modifier.testTag("DsIcon"), content, image, innerShape, outerShape, showOverlay, false, false,
        backgroundColor, brush, boxSize, containerSize, size.iconSize, size.labelPadding, borderWidth,
    )
}

/**
 * The painter is always wrapped as a Graphic with the tint; by default the tint is the theme's
 * icon colour, the background its neutral fill, the shape a circle and the size SIZE_500.
 */
@Composable
fun icon(
    painter: androidx.compose.ui.graphics.painter.Painter?,
    modifier: Modifier = Modifier,
    image: androidx.compose.ui.graphics.painter.Painter? = null,
    shape: CornerShape? = CornerShape.CIRCLE,
    showOverlay: Boolean = false,
    tint: Color = getColors().icon.primary,
    background: Color? = screenColors().neutral,
    size: IconSize = IconSize.SIZE_500,
) {
    val graphic = Badge.Graphic(painter, tint)
    drawIcon(modifier, graphic, image, shape, showOverlay, background, size)
}
