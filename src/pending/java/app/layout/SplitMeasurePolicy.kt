package app.layout

import c3.b_2
import c3.n_2
import h2.e0_2
import h2.g0_2
import h2.h0_2
import h2.k_2
import h2.n0_2
import j2.y0_2
import kotlin.math.roundToInt
import layout.Alignment
import layout.Edge
import androidx.compose.foundation.layout.PaddingValues

/**
 * Stacks two child groups vertically: the first list is the addon and the last is main. addonTop
 * and addonBottom serve as the addon's left and right insets, and one spacing sits between the
 * groups.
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
) : n0_2 {
    override fun y0_2.a(
        measurables: ArrayList<List<k_2>>,
        width: Int
    ): Int {
        val top = paddings.c().Q()
        val bottom = paddings.a().Q()
        val spacing = spacing.Q()
        // Each group's first measurable, plus both vertical paddings and one spacing. For example,
        // 40 and 60 with paddings 8 and 8 and spacing 4 give 120.
        return measurables
            .sumOf { it.first().d(width) }
            .let { it + top + bottom + spacing }
    }

    override fun y0_2.b(
        measurables: ArrayList<List<k_2>>,
        width: Int
    ): Int {
        val top = paddings.c().Q()
        val bottom = paddings.a().Q()
        val spacing = spacing.Q()
        return measurables
            .sumOf { it.first().o(width) }
            .let { it + top + bottom + spacing }
    }

    override fun y0_2.c(
        measurables: ArrayList<List<k_2>>,
        height: Int
    ): Int {
        val start = paddings.b(n_2.Ltr).Q()
        val end = paddings.d(n_2.Ltr).Q()
        val mainStart = mainStart.Q()
        val mainEnd = mainEnd.Q()
        val addonStart = addonTop.Q()
        val addonEnd = addonBottom.Q()
        val paddingTop = paddings.c().Q()
        val paddingBottom = paddings.a().Q()
        val spacing = spacing.Q()

        val addonOffset = addonStart + addonEnd
        val mainOffset = mainStart + mainEnd
        val hOffset = start + end
        val vOffset = paddingTop + paddingBottom + spacing
        // The running threshold grows by each child's height, so later children are offered only
        // what remains of the given height.
        var heightThreshold = height.coerceAtMost(vOffset)
        return measurables.fold(0) { maxWidth, list ->
            val yHeight = list.first().d(Int.MAX_VALUE).coerceAtMost(height - heightThreshold)
            // The extra offset is picked by the layout id of the child group.
            val layoutId = (list as? e0_2)?.let { androidx.compose.ui.layout.a_2.a(it) }
            // Groups without a matching layout id get no extra inset.
            val additionalOffset = when (layoutId) {
                "main" -> mainOffset
                "addon" -> addonOffset
                else -> 0
            }
            heightThreshold += yHeight
            // Keeps the widest child including its own inset; the horizontal padding is added
            // once, after the fold.
            maxOf(maxWidth, list.first().x(
                yHeight
            ) + additionalOffset)
        } + hOffset
    }

    override fun y0_2.e(
        measurables: ArrayList<List<k_2>>,
        height: Int
    ): Int {
        val start = paddings.b(n_2.Ltr).Q()
        val end = paddings.d(n_2.Ltr).Q()
        val mainStart = mainStart.Q()
        val mainEnd = mainEnd.Q()
        val addonStart = addonTop.Q()
        val addonEnd = addonBottom.Q()
        val paddingTop = paddings.c().Q()
        val paddingBottom = paddings.a().Q()
        val spacing = spacing.Q()

        val addonOffset = addonStart + addonEnd
        val mainOffset = mainStart + mainEnd
        val hOffset = start + end
        val verOffset = paddingTop + paddingBottom + spacing
        var heightThreshold = height.coerceAtMost(verOffset)
        return measurables.foldIndexed(0) { index, maxWidth, list ->
            val yHeight = list.first().d(Int.MAX_VALUE).coerceAtMost(height - heightThreshold)
            // Here the inset is chosen by position: index 0 is the addon and index 1 is main. Any
            // further groups get none.
            val additionalOffset = when (index) {
                0 -> addonOffset
                1 -> mainOffset
                else -> 0
            }
            heightThreshold += yHeight
            maxOf(maxWidth, list.first().y(
                yHeight
            ) + additionalOffset)
        } + hOffset
    }

    override fun h0_2.d(
        measurables: ArrayList<List<e0_2>>,
        constraints: Long
    ): g0_2 {
        val start = paddings.b(n_2.Ltr).Q()
        val end = paddings.d(n_2.Ltr).Q()
        val mainStart = mainStart.Q()
        val mainEnd = mainEnd.Q()
        val addonStart = addonTop.Q()
        val addonEnd = addonBottom.Q()
        val paddingTop = paddings.c().Q()
        val paddingBottom = paddings.a().Q()
        val spacing = spacing.Q()

        // Both children are measured with zero minimum width and height.
        val addonPlaceable = measurables.first().first().A(b_2.a(constraints, 0, 0, 0, 0, 10))

        // Main is measured after the addon because its height limit depends on the addon's
        // measured height.
        val mainPlaceable = measurables.last().first().A(
            when {
                // Remaining height after the addon, paddings and spacing, floored at 0. For
                // example, 500 - 120 - 16 - 16 - 8 = 340.
                b_2.c(constraints) -> b_2.a(
                    constraints,
                    0,
                    0,
                    0,
                    (b_2.g(constraints)
                        - addonPlaceable.b
                        - paddingTop
                        - paddingBottom
                        - spacing).coerceAtLeast(0),
                    2
                )
                else -> b_2.a(constraints, 0, 0, 0, 0, 10)
            }
        )

        // Height is always the sum of both children plus the overhead. Width is the wider child
        // plus its insets and padding, never less than the value taken from the constraints.
        val height = addonPlaceable.b + mainPlaceable.b + paddingTop + paddingBottom + spacing
        val width = maxOf(
            maxOf(addonPlaceable.a + addonStart + addonEnd, mainPlaceable.a + mainStart + mainEnd)
                    + start + end,
            b_2.j(constraints)
        )

        // A non-null override wins over startAlignment for the addon.
        val addonCordX = when (startAlignmentOverride ?: startAlignment) {
            Alignment.LEFT -> start + addonStart
            Alignment.END -> width - end - addonPlaceable.a
            Alignment.CENTER ->
                (
                    (width
                            - start - addonStart - end - addonEnd - addonPlaceable.a) / 2.0
                    ).roundToInt()

            Alignment.RIGHT, Alignment.START -> start + addonStart
        }

        // Main uses endAlignment when set, else startAlignment.
        val mainCordX = when (endAlignment ?: startAlignment) {
            Alignment.LEFT -> start + mainStart
            Alignment.END -> width - end - mainPlaceable.a
            Alignment.CENTER ->
                (
                    (width
                            - start - mainStart - end - mainEnd - mainPlaceable.a) / 2.0
                    ).roundToInt()

            Alignment.RIGHT, Alignment.START -> start + mainStart
        }

        // The child on the chosen edge sits at the top padding, the other one below or above it.
        val (addonCordY, mainCordY) = when (arrangement) {
            Edge.Top -> {
                val val1 = paddingTop
                // With addon 40, main 100, paddings 8 and 8 and spacing 4, height is 160 and main
                // lands at y 52, right below the addon.
                val val2 = (height - paddingBottom - mainPlaceable.b).coerceAtLeast(
                    addonPlaceable.b + paddingTop + spacing
                )
                Pair(val1, val2)
            }

            Edge.Bottom -> {
                val val1 = (height - paddingBottom - addonPlaceable.b).coerceAtLeast(
                    mainPlaceable.b + paddingTop + spacing
                )
                val val2 = paddingTop
                Pair(val1, val2)
            }
        }
        return J(
            width = width,
            height = height,
            placementBlock = ExitAction(
                addonPlaceable,
                PlacementOffsets(addonCordX, addonCordY, mainCordX, mainCordY),
                mainPlaceable
            )
        )
    }
}
