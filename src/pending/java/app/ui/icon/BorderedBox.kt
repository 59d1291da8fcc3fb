package app.ui.icon

import androidx.compose.ui.platform.r1_2
import c1.p1_2
import c1.z3_2
import e1.f2_2
import e1.h0_2
import e1.h_2
import androidx.compose.runtime.Composer
import e1.l3_2
import e1.s2_2
import h2.v_2
import app.shape.Badge
import j2.g_2
import p1.e_2
import androidx.compose.ui.Modifier
import app.mutation.n_2
import app.mutation.s1_2
import theme.DsTheme
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import ui.layout2.a2_2
import ui.layout2.d1_2

/**
 * Picks one of three paths. With both shapes set and bordered true it calls drawBorder. With both
 * shapes set and bordered false it calls drawContent without a border. If either shape is null it
 * calls drawPainter, which draws only the content at iconSize and ignores image, overlay, color
 * and border.
 */
fun drawBorderedBox(
    modifier: Modifier?,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    backgroundShape: Shape?,
    borderShape: Shape?,
    showOverlay: Boolean,
    bordered: Boolean,
    borderOnContent: Boolean,
    color: Long,
    borderBrush: Brush,
    boxSize: Float,
    containerSize: Float,
    iconSize: Float,
    labelPadding: Float,
    borderWidth: Float,
    parentComposer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composer = parentComposer!!.f(1240588590)
    // Bit 1 of defaults swaps in f_2.a_2.a. Otherwise modifier must be non-null, because every
    // branch below applies !! to it.
    val resolvedModifier = if ((defaults and 1) != 0) f_2.a_2.a else modifier
    h0_2.a_6
    // A null in either shape, as drawIcon passes when its shape is null, falls back to
    // drawPainter.
    if (borderShape != null && backgroundShape != null) {
        composer.s(616172118)
        if (bordered) {
            composer.s(616172143)
            // Each parameter's flags span three bits, such as 0xe or 0x70. Shifting changed left
            // by 12 moves the group at 0x70 up to 0x70000.
            val shiftedLeft = changed shl 12
            val shiftedRight = changed1 shr 3
            // The masks move the changed flags of each forwarded parameter to its new position.
            drawBorder(
                resolvedModifier!!, borderOnContent, containerSize, borderShape, borderBrush, content, image,
                backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding, borderWidth, composer,
                (0xe000000 and (changed shl 9)) or ((0x1c00000 and shiftedLeft) or ((0x70000 and shiftedLeft)
                        or ((0xe000 and (changed shr 15)) or ((changed and 0xe) or 0x200000 or ((changed shr 18) and 0x70)
                        or ((changed1 shl 3) and 0x380) or ((changed shr 3) and 0x1c00)))))
                        or ((changed shl 3) and 0x70000000),
                (changed1 and 0xe) or (shiftedRight and 0x70) or (shiftedRight and 0x380) or (shiftedRight and 0x1c00)
            )
            composer.R(false)
        } else {
            composer.s(616172854)
            val shiftedLeft = changed1 shl 15
            drawContent(
                resolvedModifier!!, content, image, backgroundShape, showOverlay, color, boxSize, iconSize,
                labelPadding, composer,
                (0x1c00000 and shiftedLeft) or ((0x70000 and (changed shr 9))
                        or ((0xe000 and (changed shr 3)) or ((changed and 0xe) or 0x200 or (changed and 0x70)
                        or (changed and 0x1c00))) or ((changed1 shl 18) and 0x380000))
                        or (0xe000000 and shiftedLeft)
            )
            composer.R(false)
        }
        composer.R(false)
    } else {
        composer.s(616173306)
        drawPainter(
            resolvedModifier!!, content, iconSize, composer,
            (changed and 0xe) or (changed and 0x70) or (changed1 and 0x380)
        )
        composer.R(false)
    }
    // The restart passes changed with its lowest bit set and defaults unchanged.
    val scope = composer.U()
    if (scope != null) {
        // Re-invokes this function when the scope is recomposed.
        scope.d = { restartComposer, _ ->
            drawBorderedBox(
                resolvedModifier, content, image, backgroundShape, borderShape, showOverlay, bordered,
                borderOnContent, color, borderBrush, boxSize, containerSize, iconSize, labelPadding, borderWidth,
                restartComposer, f2_2.a(changed or 1), f2_2.a(changed1), defaults
            )
        }
    }
}

/**
 * With borderOnContent set, the border follows backgroundShape on the content's own modifier, and
 * containerSize and borderShape go unused. Otherwise an outer box of containerSize draws the
 * border along borderShape, with the content aligned inside it.
 */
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
    color: Long,
    boxSize: Float,
    iconSize: Float,
    labelPadding: Float,
    borderWidth: Float,
    parentComposer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer = parentComposer.f(1603375298)
    h0_2.a_6
    if (borderOnContent) {
        composer.s(-297500710)
        val borderedModifier = e_2.a(
            modifier,
            androidx.compose.ui.platform.e2_2.a_6,
            n_2(borderWidth, borderBrush, backgroundShape)
        )
        val shiftedRight = changed shr 12
        val shiftedLeft = changed1 shl 18
        drawContent(
            borderedModifier, content, image, backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding,
            composer,
            (shiftedRight and 0x70000) or ((shiftedRight and 0x70) or 0x200 or (shiftedRight and 0x1c00)
                    or (0xe000 and shiftedRight)) or (0x380000 and shiftedLeft) or (0x1c00000 and shiftedLeft)
                    or (shiftedLeft and 0xe000000)
        )
        composer.R(false)
    } else {
        composer.s(-297500142)
        // containerSize has to exceed boxSize for the border to show around the content. drawIcon
        // passes boxSize + 2 × borderWidth.
        val sizedModifier = a2_2.d(modifier, containerSize)
        val outerModifier = e_2.a(
            sizedModifier,
            androidx.compose.ui.platform.e2_2.a_6,
            n_2(borderWidth, borderBrush, borderShape)
        )
        // Box layout around the bordered container.
        composer.s(733328855)
        val measurePolicy = v0.k_2.c(p1.a_2.a_3.a, false, composer)
        composer.s(-1323940314)
        val density = composer.o(r1_2.e_4)
        val layoutDirection = composer.o(r1_2.k_3)
        val viewConfiguration = composer.o(r1_2.p_3)
        val factory = g_2.a_2.b_5
        val materializer = v_2.a(outerModifier)
        if (composer.a !is e1.e_2) {
            h_2.a()
            throw NullPointerException()
        }
        composer.x()
        if (composer.L) {
            composer.z(factory)
        } else {
            composer.l()
        }
        composer.x = false
        l3_2.a(composer, measurePolicy, g_2.a_2.f_4)
        l3_2.a(composer, density, g_2.a_2.e_4)
        l3_2.a(composer, layoutDirection, g_2.a_2.g)
        l3_2.a(composer, viewConfiguration, g_2.a_2.h)
        composer.b()
        c1.a_2.b(0, materializer, s2_2(composer), composer, 2058660585, -316672040)
        val alignedModifier = v0.j_2()
        // Shifting right by 12 moves changed's group at 0x70000 down to 0x70, where drawContent
        // expects it.
        val shiftedRight = changed shr 12
        val shiftedLeft = changed1 shl 18
        drawContent(
            alignedModifier, content, image, backgroundShape, showOverlay, color, boxSize, iconSize, labelPadding,
            composer,
            (shiftedRight and 0x70000) or ((shiftedRight and 0x70) or 0x200 or (shiftedRight and 0x1c00)
                    or (shiftedRight and 0xe000)) or (0x380000 and shiftedLeft) or (0x1c00000 and shiftedLeft)
                    or (shiftedLeft and 0xe000000)
        )
        c1.b_2.b(composer, false, false, true, false)
        composer.R(false)
        composer.R(false)
    }
    val scope = composer.U()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            drawBorder(
                modifier, borderOnContent, containerSize, borderShape, borderBrush, content, image, backgroundShape,
                showOverlay, color, boxSize, iconSize, labelPadding, borderWidth, restartComposer,
                f2_2.a(changed or 1), f2_2.a(changed1)
            )
        }
    }
}

/**
 * Layers are stacked in call order: the color fill clipped to shape, then the image, then the
 * overlay, then the content on top. Reordering them changes what covers what.
 */
fun drawContent(
    modifier: Modifier,
    content: Badge,
    image: androidx.compose.ui.graphics.painter.Painter?,
    shape: Shape,
    showOverlay: Boolean,
    color: Long,
    boxSize: Float,
    iconSize: Float,
    labelPadding: Float,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.f(-577373926)
    h0_2.a_6
    val sizedModifier = a2_2.d(s0.j_2.a(modifier, color, shape), boxSize)
    // Box layout holding the image, the overlay and the content.
    composer.s(733328855)
    val measurePolicy = v0.k_2.c(p1.a_2.a_3.a, false, composer)
    composer.s(-1323940314)
    val density = composer.o(r1_2.e_4)
    val layoutDirection = composer.o(r1_2.k_3)
    val viewConfiguration = composer.o(r1_2.p_3)
    val factory = g_2.a_2.b_5
    val materializer = v_2.a(sizedModifier)
    if (composer.a !is e1.e_2) {
        h_2.a()
        throw NullPointerException()
    }
    composer.x()
    if (composer.L) {
        composer.z(factory)
    } else {
        composer.l()
    }
    composer.x = false
    l3_2.a(composer, measurePolicy, g_2.a_2.f_4)
    l3_2.a(composer, density, g_2.a_2.e_4)
    l3_2.a(composer, layoutDirection, g_2.a_2.g)
    l3_2.a(composer, viewConfiguration, g_2.a_2.h)
    composer.b()
    c1.a_2.b(0, materializer, s2_2(composer), composer, 2058660585, -747596844)
    composer.s(527318704)
    val companion = f_2.a_2.a
    // The image fills the box and is clipped to shape. A null image leaves the color fill visible.
    if (image != null) {
        s1_2.a(image, null, r1.c_2.a(a2_2.b(companion), shape), null, h2.f_2.a_2.a, 0.0f, null, composer, 24632, 104)
    }
    composer.R(false)
    composer.s(527319012)
    // The overlay uses the same shape and is drawn after the image, so it tints the image too.
    if (showOverlay) {
        v0.k_2.a(
            s0.j_2.a(a2_2.b(companion), DsTheme.colors(composer).state().overlay.value.a, shape),
            composer,
            0
        )
    }
    composer.R(false)
    val isGraphic = content is Badge.Graphic
    if (isGraphic) {
        composer.s(527319379)
        val graphic = content as Badge.Graphic
        // A Graphic with a null icon draws nothing over the layers below.
        if (graphic.icon != null) {
            val iconModifier = a2_2.d(companion, iconSize)
            androidx.compose.ui.platform.e2_2.a_6
            val alignedModifier = iconModifier.K(v0.j_2())
            val tint = graphic.color
            p1_2.a(graphic.icon, null, alignedModifier, tint, composer, 56, 0)
        }
        composer.R(false)
    } else {
        if (content is Badge.Label) {
            composer.s(527319823)
            androidx.compose.ui.platform.e2_2.a_6
            val alignedModifier = v0.j_2()
            val paddedModifier = d1_2.e(alignedModifier, labelPadding, 0.0f, 2)
            z3_2.b(
                null, paddedModifier, 0L, 0L, null, null, null, 0L, null, z2.g_2(3), 0L, 2, false, 1, 0, null, null,
                composer, 0, 3120, 54776
            )
            throw NullPointerException()
        }
        // A Badge that is neither Graphic nor Label adds no content.
        composer.s(527320302)
        composer.R(false)
    }
    c1.b_2.b(composer, false, false, true, false)
    composer.R(false)
    val scope = composer.U()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            drawContent(
                modifier, content, image, shape, showOverlay, color, boxSize, iconSize, labelPadding,
                restartComposer, f2_2.a(changed or 1)
            )
        }
    }
}

fun drawPainter(modifier: Modifier, content: Badge, size: Float, parentComposer: Composer, changed: Int) {
    // Bit groups 0xe, 0x70 and 0x380 belong to modifier, content and size. A zero group is filled
    // from composer.D or composer.H, becoming 4, 32 or 256 when that returns true and 2, 16 or 128
    // when it returns false.
    var dirty = changed
    val composer = parentComposer.f(226094362)
    // Masking with 0x2db keeps bit 0 and the two low bits of each group. The result equals 146 (2
    // + 16 + 128) only when all three groups hold the false value and bit 0 is clear. A restart
    // sets bit 0, so it never skips.
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.D(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.D(content)) 32 else 16)
    }
    // Skips when no parameter changed and the composer allows skipping.
    if (((if ((changed and 0x380) == 0) dirty or (if (composer.H(size)) 256 else 128) else dirty) and 0x2db) == 146
        && composer.g()
    ) {
        composer.A()
    } else {
        h0_2.a_6
        if (content is Badge.Graphic) {
            composer.s(240224262)
            val graphic = content
            if (graphic.icon != null) {
                val sizedModifier = a2_2.d(modifier, size)
                val tint = graphic.color
                p1_2.a(graphic.icon, null, sizedModifier, tint, composer, 56, 0)
            }
            composer.R(false)
        } else {
            if (content is Badge.Label) {
                composer.s(240224609)
                val sizedModifier = a2_2.d(modifier, size)
                z3_2.b(
                    null, sizedModifier, 0L, 0L, null, null, null, 0L, null, z2.g_2(3), 0L, 2, false, 1, 0, null,
                    null, composer, 0, 3120, 54776
                )
                throw NullPointerException()
            }
            composer.s(240224975)
            composer.R(false)
        }
    }
    val scope = composer.U()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            val restartChanged = f2_2.a(changed or 1)
            val restartContent = content
            val restartSize = size
            drawPainter(modifier, restartContent, restartSize, restartComposer, restartChanged)
        }
    }
}
