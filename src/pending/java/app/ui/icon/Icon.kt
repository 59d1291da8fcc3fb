package app.ui.icon

import androidx.compose.ui.platform.l4_2
import e1.h0_2
import androidx.compose.runtime.Composer
import app.shape.Badge
import app.shape.CornerShape
import app.shape.IconSize
import androidx.compose.ui.Modifier
import shape.SmoothCornerShape
import t1.e_2
import theme.DsTheme
import u1.h1_2
import androidx.compose.ui.graphics.Brush
import u1.w1_2
import androidx.compose.ui.graphics.Color

fun drawIcon(
    modifier: Modifier,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    shape: CornerShape?,
    showOverlay: Boolean,
    background: Color?,
    size: IconSize,
    parentComposer: Composer?,
    changed: Int
) {
    val composer = parentComposer!!.f(-482875597)
    h0_2.a_6
    val borderWidth = size.borderWidth
    val boxSize = size.boxSize
    val factor = 2f
    // Example: a boxSize of 40 with a borderWidth of 2 gives a containerSize of 44.
    val containerSize = borderWidth * factor + boxSize
    val circle = CornerShape.CIRCLE
    val innerShape: z0.a_2?
    val outerShape: z0.a_2?
    if (shape != null) {
        // Ordinal 0 gives half of boxSize, so 40 gives 20. Ordinal 1 maps the size ordinals 0–6 to
        // radii of 6 to 32. Any further ordinal throws.
        val radius = when (shape.ordinal) {
            0 -> size.boxSize / factor
            1 -> when (size.ordinal) {
                0 -> 6
                1 -> 8
                2 -> 12
                3 -> 16
                4 -> 20
                5 -> 24
                6 -> 32
                else -> throw NoWhenBranchMatchedException()
            }.toFloat()
            else -> throw NoWhenBranchMatchedException()
        }
        innerShape = if (shape == circle) z0.f_2.a else SmoothCornerShape(radius, 100, radius, 100, radius, 100, radius, 100)
        // The outer shape follows the inner one, widened by the border gap.
        val outerRadius = (containerSize - boxSize) / factor + radius
        outerShape = if (shape == circle) {
            z0.f_2.a
        } else {
            SmoothCornerShape(outerRadius, 100, outerRadius, 100, outerRadius, 100, outerRadius, 100)
        }
    } else {
        outerShape = null
        innerShape = null
    }
    // A null background falls back to Color.g.
    val backgroundColor: Long = if (background != null) {
        background.a
    } else {
        Color.g
    }
    composer.s(621273835)
    val borderColor = DsTheme.colors(composer).container().border()
    composer.R(false)
    // A circle gets a solid brush. Other shapes get a two-stop gradient whose stops share one
    // color. A null shape gets a solid Color.h.
    val brush: Brush = if (shape != null) {
        if (shape == circle) {
            w1_2(borderColor)
        } else {
            val colors = listOf(Color(borderColor), Color(borderColor))
            val start = e_2.c
            val end = e_2.d
            h1_2(colors, start, end, 0)
        }
    } else {
        w1_2(Color.h)
    }
    // bordered is false, so this call never reaches drawBorder. A null shape makes both shapes
    // null and sends the content to drawPainter.
    drawBorderedBox(
        l4_2.a(modifier, "DsIcon"), content, image, innerShape, outerShape, showOverlay, false, false,
        backgroundColor, brush, boxSize, containerSize, size.iconSize, size.labelPadding, borderWidth, composer,
        (changed and 0x70) or 0x200 or (changed and 0x70000), 0, 0
    )
    val scope = composer.U()
    if (scope != null) {
        scope.d = IconLambda(modifier, content, image, shape, showOverlay, background, size, changed)
    }
}

/**
 * Set bits in defaults pick defaults: 2 for modifier, 4 for image, 8 for a CIRCLE shape, 0x20 for
 * overlay, 0x40 for tint, 0x80 for background and 0x100 for SIZE_500. The painter is always
 * wrapped as a Graphic with the resolved tint.
 */
fun icon(
    painter: androidx.compose.ui.graphics.painter.Painter?,
    modifier: Modifier?,
    image: androidx.compose.ui.graphics.painter.Painter?,
    shape: CornerShape?,
    showOverlay: Boolean,
    tint: Long,
    background: Color?,
    size: IconSize?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    composer!!.s(-1558635331)
    // Each set bit in defaults selects the default value of a parameter.
    val resolvedModifier = if ((defaults and 2) != 0) f_2.a_2.a else modifier
    val resolvedImage = if ((defaults and 4) != 0) null else image
    val resolvedShape = if ((defaults and 8) != 0) CornerShape.CIRCLE else shape
    val resolvedOverlay = if ((defaults and 0x20) != 0) false else showOverlay
    val resolvedTint = if ((defaults and 0x40) != 0) DsTheme.colors(composer).content().icon.value.a else tint
    val resolvedBackground: Color?
    if ((defaults and 0x80) != 0) {
        val backgroundColor = DsTheme.colors(composer).container().background()
        resolvedBackground = Color(backgroundColor)
    } else {
        resolvedBackground = background
    }
    // Without bit 0x100, size must be non-null, because of the !! below.
    val resolvedSize = if ((defaults and 0x100) != 0) IconSize.SIZE_500 else size
    h0_2.a_6
    val graphic = Badge.Graphic(painter, resolvedTint)
    val shiftedRight = changed shr 3
    drawIcon(
        resolvedModifier!!, graphic, resolvedImage, resolvedShape, resolvedOverlay, resolvedBackground,
        resolvedSize!!, composer,
        (changed and 0x70000) or ((shiftedRight and 0xe) or 0x200 or (changed and 0x1c00) or (0xe000 and changed))
                or (0x380000 and shiftedRight) or (shiftedRight and 0x1c00000)
    )
    composer.C()
}
