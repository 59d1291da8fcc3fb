/*
 * Lays out two content groups stacked vertically inside the given paddings, with one spacing gap
 * between them: the first group is the addon and the last is the main content, and each has its
 * own horizontal insets. measure sizes the addon first and gives main only the height left over.
 * It then places each child horizontally by its alignment and vertically by the arrangement edge.
 * The intrinsic methods follow the same model: heights sum the children plus vertical padding and
 * spacing, and widths take the widest child plus its inset and horizontal padding. Every dp field
 * is converted to pixels on each call.
 */
package app.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.IntrinsicMeasureScope
import kotlin.math.roundToInt
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import layout.Alignment
import layout.Edge
import androidx.compose.foundation.layout.PaddingValues

/**
 * mainStart/mainEnd and addonTop/addonBottom are dp insets applied horizontally to main and addon.
 * startAlignment is the fallback for both children; endAlignment applies to main and
 * startAlignmentOverride to the addon. arrangement picks which child sits on top.
 */
internal class SplitMeasurePolicy(
    private val paddings: PaddingValues,
    private val mainStart: Float,
    private val mainEnd: Float,
    private val addonTop: Float,
    private val addonBottom: Float,
    private val spacing: Float,
    private val startAlignment: Alignment,
    private val endAlignment: Alignment?,
    private val startAlignmentOverride: Alignment?,
    private val arrangement: Edge
) : MultiContentMeasurePolicy {
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        val top = paddings.calculateTopPadding().roundToPx()
        val bottom = paddings.calculateBottomPadding().roundToPx()
        val spacing = spacing.dp.roundToPx()
        // Spacing is added once however many groups there are; e.g. children of 40 and 60 with
        // paddings 16+16 and spacing 8 give 140.
        return measurables
            .sumOf { it.child().minIntrinsicHeight(width) }
            .let { it + top + bottom + spacing }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        val top = paddings.calculateTopPadding().roundToPx()
        val bottom = paddings.calculateBottomPadding().roundToPx()
        val spacing = spacing.dp.roundToPx()
        return measurables
            .sumOf { it.child().maxIntrinsicHeight(width) }
            .let { it + top + bottom + spacing }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        // Left and right padding are resolved for LTR whatever the real layout direction is, so
        // start and end never swap here.
        val start = paddings.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
        val end = paddings.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
        val mainStart = mainStart.dp.roundToPx()
        val mainEnd = mainEnd.dp.roundToPx()
        // addonTop and addonBottom act as the addon's horizontal insets, added to its width just
        // as mainStart and mainEnd are for main.
        val addonStart = addonTop.dp.roundToPx()
        val addonEnd = addonBottom.dp.roundToPx()
        val paddingTop = paddings.calculateTopPadding().roundToPx()
        val paddingBottom = paddings.calculateBottomPadding().roundToPx()
        val spacing = spacing.dp.roundToPx()

        val addonOffset = addonStart + addonEnd
        val mainOffset = mainStart + mainEnd
        val hOffset = start + end
        val vOffset = paddingTop + paddingBottom + spacing
        // heightThreshold counts height already used, starting at padding plus spacing capped at
        // height; each group's height is capped at what remains and then added, so the cap never
        // goes below zero. E.g. height 100 and vOffset 20: an addon wanting 30 gets 30 (threshold
        // 50), then a main wanting 70 gets 50.
        var heightThreshold = height.coerceAtMost(vOffset)
        return measurables.foldIndexed(0) { index, maxWidth, list ->
            val yHeight = list.child().minIntrinsicHeight(Int.MAX_VALUE).coerceAtMost(height - heightThreshold)
            // The extra offset is picked by the position of the child group: index 0 is the addon
            // and index 1 is main.
            // Any further groups get no extra inset.
            val additionalOffset = when (index) {
                1 -> mainOffset
                0 -> addonOffset
                else -> 0
            }
            heightThreshold += yHeight
            maxOf(maxWidth, list.child().minIntrinsicWidth(
                yHeight
            ) + additionalOffset)
        } + hOffset
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        val start = paddings.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
        val end = paddings.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
        val mainStart = mainStart.dp.roundToPx()
        val mainEnd = mainEnd.dp.roundToPx()
        val addonStart = addonTop.dp.roundToPx()
        val addonEnd = addonBottom.dp.roundToPx()
        val paddingTop = paddings.calculateTopPadding().roundToPx()
        val paddingBottom = paddings.calculateBottomPadding().roundToPx()
        val spacing = spacing.dp.roundToPx()

        val addonOffset = addonStart + addonEnd
        val mainOffset = mainStart + mainEnd
        val hOffset = start + end
        val verOffset = paddingTop + paddingBottom + spacing
        var heightThreshold = height.coerceAtMost(verOffset)
        // Uses the same height budgeting as minIntrinsicWidth, but takes each group's
        // maxIntrinsicWidth at its capped height.
        return measurables.foldIndexed(0) { index, maxWidth, list ->
            val yHeight = list.child().minIntrinsicHeight(Int.MAX_VALUE).coerceAtMost(height - heightThreshold)
            val additionalOffset = when (index) {
                0 -> addonOffset
                1 -> mainOffset
                else -> 0
            }
            heightThreshold += yHeight
            maxOf(maxWidth, list.child().maxIntrinsicWidth(
                yHeight
            ) + additionalOffset)
        } + hOffset
    }

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        val start = paddings.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
        val end = paddings.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
        val mainStart = mainStart.dp.roundToPx()
        val mainEnd = mainEnd.dp.roundToPx()
        val addonStart = addonTop.dp.roundToPx()
        val addonEnd = addonBottom.dp.roundToPx()
        val paddingTop = paddings.calculateTopPadding().roundToPx()
        val paddingBottom = paddings.calculateBottomPadding().roundToPx()
        val spacing = spacing.dp.roundToPx()

        // Both children are measured with zero minimum width and height.
        val addonPlaceable = measurables.first().child().measure(
            constraints.offset(horizontal = -(start + end + addonStart + addonEnd)).copy(minWidth = 0, minHeight = 0)
        )

        // Main is measured after the addon because its max height depends on the addon's measured
        // height; first() and last() throw on an empty list, so at least one group is required.
        val mainPlaceable = measurables.last().child().measure(
            when {
                // With bounded height, main gets what remains after the addon, paddings and
                // spacing, floored at 0: maxHeight 500, addon 100, paddings 16+16 and spacing 8
                // leave 360.
                constraints.hasBoundedHeight -> constraints.offset(horizontal = -(start + end + mainStart + mainEnd)).copy(
                    minWidth = 0,
                    minHeight = 0,
                    maxHeight =
                    (constraints.maxHeight
                        - addonPlaceable.height
                        - paddingTop
                        - paddingBottom
                        - spacing).coerceAtLeast(0)
                )
                else -> constraints.offset(horizontal = -(start + end + mainStart + mainEnd)).copy(minWidth = 0, minHeight = 0)
            }
        )

        // Stacks both children, vertical padding and one spacing gap; the Y positions below rely
        // on this exact sum.
        val height = addonPlaceable.height + mainPlaceable.height + paddingTop + paddingBottom + spacing
        // Takes the wider inset child plus horizontal padding, raised to minWidth: addon 120+8+8,
        // main 200 and padding 16+16 give 232, or 300 when minWidth is 300.
        val width = maxOf(
            maxOf(addonPlaceable.width + addonStart + addonEnd, mainPlaceable.width + mainStart + mainEnd)
                    + start + end,
            constraints.minWidth
        )

        // The override wins for the addon, falling back to startAlignment; both baseline
        // alignments are placed like LEADING.
        val addonCordX = when (startAlignmentOverride ?: startAlignment) {
            Alignment.LEADING -> start + addonStart
            Alignment.TRAILING -> width - end - addonEnd - addonPlaceable.width
            // CENTER splits the free space inside the insets and rounds it: width 300, start 16,
            // addonStart 8, end 16, addonEnd 8 and an addon of 100 leave 152, so x = 16 + 8 + 76 =
            // 100.
            Alignment.CENTER ->
                start + addonStart + (
                    (width
                            - start - addonStart - end - addonEnd - addonPlaceable.width) / 2.0
                    ).roundToInt()

            Alignment.FIRST_BASELINE, Alignment.LAST_BASELINE -> start + addonStart
        }

        // Main uses endAlignment, falling back to startAlignment, with the same rules applied to
        // its own insets.
        val mainCordX = when (endAlignment ?: startAlignment) {
            Alignment.LEADING -> start + mainStart
            Alignment.TRAILING -> width - end - mainEnd - mainPlaceable.width
            Alignment.CENTER ->
                start + mainStart + (
                    (width
                            - start - mainStart - end - mainEnd - mainPlaceable.width) / 2.0
                    ).roundToInt()

            Alignment.FIRST_BASELINE, Alignment.LAST_BASELINE -> start + mainStart
        }

        // The child on the chosen edge sits at the top padding, the other one below or above it.
        val (addonCordY, mainCordY) = when (arrangement) {
            Edge.START -> {
                val val1 = paddingTop
                // Since height is the stacked sum, this equals paddingTop + addon height +
                // spacing, the same as the floor: e.g. 16 + 100 + 8 = 124.
                val val2 = (height - paddingBottom - mainPlaceable.height).coerceAtLeast(
                    addonPlaceable.height + paddingTop + spacing
                )
                Pair(val1, val2)
            }

            // END mirrors START: main sits at the top padding and the addon right below it after
            // the spacing.
            Edge.END -> {
                val val1 = (height - paddingBottom - addonPlaceable.height).coerceAtLeast(
                    mainPlaceable.height + paddingTop + spacing
                )
                val val2 = paddingTop
                Pair(val1, val2)
            }
        }
        // Placement is handed to PlaceTwoChildrenCopy with both placeables and the coordinates in
        // the order addon X, addon Y, main X, main Y.
        return layout(
            width = width,
            height = height,
            placementBlock = PlaceTwoChildrenCopy(
                addonPlaceable,
                LayoutPositions(addonCordX, addonCordY, mainCordX, mainCordY),
                mainPlaceable
            )
        )
    }
}
