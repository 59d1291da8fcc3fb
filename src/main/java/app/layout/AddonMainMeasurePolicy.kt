/*
 * Measures and places two children in one row: a main child from the first slot and an addon from
 * the last, inside padding, with a horizontal gap and vertical spacing for each child. measure
 * sizes the main child first and gives the addon the width left over. It then sizes the box to fit
 * both, picks each y from an alignment and each x from arrangement, and hands the positions to
 * PlaceTwoChildren. The intrinsic methods repeat this arithmetic without placing anything.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import layout.Alignment
import layout.Edge
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The two spacing pairs are only added vertically, crossSpacing is the horizontal gap between the
 * children, and a null mainAlignment or addonAlignment falls back to defaultAlignment.
 */
class AddonMainMeasurePolicy(
  private val padding: PaddingValues,
  private val mainStartSpacing: Dp,
  private val mainEndSpacing: Dp,
  private val addonStartSpacing: Dp,
  private val addonEndSpacing: Dp,
  private val crossSpacing: Dp,
  private val defaultAlignment: Alignment,
  private val mainAlignment: Alignment?,
  private val addonAlignment: Alignment?,
  private val arrangement: Edge,
): MultiContentMeasurePolicy {
  /**
   * Slots take their max intrinsic width in order, each capped by what padding, the gap and
   * earlier slots leave, so later slots are squeezed first.
   */
  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int,
  ): Int {
    val paddingStart = padding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
    val paddingEnd = padding.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
    val paddingTop = padding.calculateTopPadding().roundToPx()
    val paddingBottom = padding.calculateBottomPadding().roundToPx()
    val mainStart = mainStartSpacing.roundToPx()
    val mainEnd = mainEndSpacing.roundToPx()
    val addonStart = addonStartSpacing.roundToPx()
    val addonEnd = addonEndSpacing.roundToPx()
    val horizontalPadding = paddingStart + paddingEnd + crossSpacing.roundToPx()
    val verticalPadding = paddingTop + paddingBottom
    val mainSpacing = mainStart + mainEnd
    val addonSpacing = addonStart + addonEnd
    var usedWidth = min(horizontalPadding, width)
    var maxHeight = 0
    for ((index, slot) in measurables.withIndex()) {
      // Example: width 100, padding 8+8 and gap 4 leave 80; a slot wanting 50 gets 50, and the
      // next, wanting 60, gets 30. usedWidth never passes width, so the cap stays non-negative.
      val slotWidth = min(slot.child().maxIntrinsicWidth(Int.MAX_VALUE), width - usedWidth)
      // Vertical spacing of the slot: the first slot takes the addon spacing, the second the main spacing
      val spacing = when (index) {
        0 -> addonSpacing
        1 -> mainSpacing
        else -> 0
      }
      usedWidth += slotWidth
      // Index 0 adds the addon spacing, matching measure, which pads the main child's height with
      // addonStart + addonEnd.
      maxHeight = max(maxHeight, slot.child().minIntrinsicHeight(slotWidth) + spacing)
    }
    return maxHeight + verticalPadding
  }

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int,
  ): Int {
    val paddingStart = padding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
    val paddingEnd = padding.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
    val paddingTop = padding.calculateTopPadding().roundToPx()
    val paddingBottom = padding.calculateBottomPadding().roundToPx()
    val mainStart = mainStartSpacing.roundToPx()
    val mainEnd = mainEndSpacing.roundToPx()
    val addonStart = addonStartSpacing.roundToPx()
    val addonEnd = addonEndSpacing.roundToPx()
    val horizontalPadding = paddingStart + paddingEnd + crossSpacing.roundToPx()
    val verticalPadding = paddingTop + paddingBottom
    val mainSpacing = mainStart + mainEnd
    val addonSpacing = addonStart + addonEnd
    var usedWidth = min(horizontalPadding, width)
    var maxHeight = 0
    measurables.forEachIndexed { index, slot ->
      val slotWidth = min(slot.child().maxIntrinsicWidth(Int.MAX_VALUE), width - usedWidth)
      // The first slot takes the addon spacing, the second the main spacing
      val spacing = when (index) {
        0 -> addonSpacing
        1 -> mainSpacing
        else -> 0
      }
      usedWidth += slotWidth
      maxHeight = max(maxHeight, slot.child().maxIntrinsicHeight(slotWidth) + spacing)
    }
    return maxHeight + verticalPadding
  }

  /**
   * The children share one row, so this is the sum of their min widths plus side padding and one
   * gap; vertical spacing plays no part.
   */
  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int,
  ): Int {
    val paddingStart = padding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
    val paddingEnd = padding.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
    val cross = crossSpacing.roundToPx()
    var totalWidth = 0
    for (slot in measurables) {
      totalWidth += slot.child().minIntrinsicWidth(height)
    }
    return totalWidth + paddingStart + paddingEnd + cross
  }

  override fun MeasureScope.measure(
    measurables: List<List<Measurable>>,
    constraints: Constraints,
  ): MeasureResult {
    // Resolved as Ltr whatever the layout direction, so paddingStart is always the left padding.
    val paddingStart = padding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
    val paddingEnd = padding.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
    val paddingTop = padding.calculateTopPadding().roundToPx()
    val paddingBottom = padding.calculateBottomPadding().roundToPx()
    val mainStart = mainStartSpacing.roundToPx()
    val mainEnd = mainEndSpacing.roundToPx()
    val addonStart = addonStartSpacing.roundToPx()
    val addonEnd = addonEndSpacing.roundToPx()
    val cross = crossSpacing.roundToPx()

    // Measured first with zero minimums, so the main child claims its width before the addon.
    val mainPlaceable = measurables.first().child()
      .measure(constraints.copy(minWidth = 0, minHeight = 0))

    val addonPlaceable = measurables.last().child()
      .measure(if (constraints.hasBoundedWidth) {
        // Example: maxWidth 200, main 120, padding 8+8 and gap 4 leave the addon 60;
        // coerceAtLeast(0) keeps the max from going negative when the main child fills the row.
        constraints.copy(
          minWidth = 0,
          maxWidth = (constraints.maxWidth - mainPlaceable.width
              - paddingStart - paddingEnd - cross)
            .coerceAtLeast(0),
          minHeight = 0)
      } else {
        constraints.copy(minWidth = 0, minHeight = 0)
      })

    // Each child is padded by the other child's spacing pair: main 30 + 4+4 = 38 beats addon 24 +
    // 2+2 = 28, so height is 38 plus top and bottom padding.
    val height = (max(mainPlaceable.height + addonStart + addonEnd,
          addonPlaceable.height + mainStart + mainEnd)
        + paddingTop + paddingBottom)
    // Raised to constraints.minWidth; any extra width ends up between the children through the
    // arrangement below.
    val width = (paddingStart + paddingEnd + cross +
        mainPlaceable.width + addonPlaceable.width).coerceAtLeast(constraints.minWidth)

    // Every case works from mainPlaceable's height or baselines, so this is the main child's y,
    // chosen by addonAlignment or else defaultAlignment.
    val crossPosition = when (addonAlignment ?: defaultAlignment) {
      Alignment.LEADING -> paddingTop + addonStart
      // Centres the main child in the band inside padding and addon spacing, with halves rounded:
      // height 60, spacing 4+4 and main height 20 give 26 + 4 - 10 = 20.
      Alignment.CENTER ->
        ((height - paddingTop - addonStart - paddingBottom - addonEnd) / 2f).roundToInt() +
          paddingTop + addonStart -
          (mainPlaceable.height / 2f).roundToInt()
      Alignment.TRAILING -> (height - paddingBottom - addonEnd - mainPlaceable.height)
      // Moves the main child down when the addon's first baseline lies deeper: baselines 16 and 12
      // shift it by 4.
      Alignment.FIRST_BASELINE -> {
        var position = paddingTop + addonStart
        val mainBaseline = mainPlaceable[FirstBaseline]
        val addonBaseline = addonPlaceable[FirstBaseline]
        if (addonBaseline > mainBaseline) {
          position += addonBaseline - mainBaseline
        }
        position
      }
      // Both last baselines meet at the lower of main baseline + addonStart and addon baseline +
      // mainStart. Baselines 14 and 18 with spacings 4 and 2 give 20, so main sits 6 below
      // paddingTop.
      Alignment.LAST_BASELINE -> (max(
        mainPlaceable[LastBaseline] + addonStart,
        addonPlaceable[LastBaseline] + mainStart)
          + paddingTop
          - mainPlaceable[LastBaseline])
    }

    // The addon child's y, worked the same way from addonPlaceable's height and baselines and
    // chosen by mainAlignment or else defaultAlignment.
    val mainPosition = when (mainAlignment ?: defaultAlignment) {
      Alignment.LEADING -> paddingTop + mainStart
      Alignment.CENTER ->
        (height - paddingTop - mainStart - paddingBottom - mainEnd) / 2 +
          paddingTop + mainStart -
          addonPlaceable.height / 2
      Alignment.TRAILING -> (height - paddingBottom - mainEnd - addonPlaceable.height)
      Alignment.FIRST_BASELINE -> {
        var position = paddingTop + mainStart
        val mainBaseline = mainPlaceable[FirstBaseline]
        val addonBaseline = addonPlaceable[FirstBaseline]
        if (addonBaseline < mainBaseline) {
          position += mainBaseline - addonBaseline
        }
        position
      }
      Alignment.LAST_BASELINE -> (max(
        mainPlaceable[LastBaseline] + addonStart,
        addonPlaceable[LastBaseline] + mainStart)
          + paddingTop
          - addonPlaceable[LastBaseline])
    }

    // Which of the two children sits at the start edge
    val (mainX, addonX) = when (arrangement) {
      // Main sits at the left padding and the addon at the right padding edge, but the addon is
      // never nearer than the gap after main. Width 300, paddingEnd 8 and addon width 60 put it at
      // 232.
      Edge.START -> (paddingStart to (width - paddingEnd - addonPlaceable.width)
        .coerceAtLeast(mainPlaceable.width + paddingStart + cross))

      // Sides swapped: the addon sits at the left padding and main is pushed to the right edge,
      // floored the same way.
      Edge.END -> ((width - paddingEnd - mainPlaceable.width)
        .coerceAtLeast(addonPlaceable.width + paddingStart + cross) to paddingStart)
    }

    val positions = LayoutPositions(mainX, crossPosition, addonX, mainPosition)

    // PlaceTwoChildren receives the main placeable first and the addon second.
    return layout(width, height, placementBlock = PlaceTwoChildren(mainPlaceable, positions, addonPlaceable))
  }

  /**
   * Sum of the children's max intrinsic widths plus side padding and one gap.
   */
  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int,
  ): Int {
    val paddingStart = padding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
    val paddingEnd = padding.calculateRightPadding(LayoutDirection.Ltr).roundToPx()
    val cross = crossSpacing.roundToPx()
    var totalWidth = 0
    for (slot in measurables) {
      totalWidth += slot.child().maxIntrinsicWidth(height)
    }
    return totalWidth + paddingStart + paddingEnd + cross
  }

}
