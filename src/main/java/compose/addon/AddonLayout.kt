/*
 * Lays out an addon slot and a main slot in one Layout and picks the measure policy by axis:
 * AddonMainMeasurePolicy for horizontal, SplitMeasurePolicy for vertical. Both policies get the
 * same spacing and alignment inputs. The horizontal policy gets them converted to dp, and the
 * vertical policy gets them as raw floats. The contents list always puts addonContent first and
 * mainContent second, whichever edge addonSide names.
 */
package compose.addon

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import app.layout.AddonMainMeasurePolicy
import app.layout.SplitMeasurePolicy
import layout.Alignment as Alignment2
import layout.Axis
import layout.Edge

@Composable
public fun AddonLayout(
    modifier: Modifier,
    axis: Axis,
    addonSide: Edge,
    gap: Float,
    alignment: Alignment2,
    mainAlignment: Alignment2?,
    addonAlignment: Alignment2?,
    minHeight: Float,
    mainStartPadding: Float,
    mainEndPadding: Float,
    addonStartPadding: Float,
    addonEndPadding: Float,
    layoutPadding : PaddingValues,
    addonContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit
) {
    // The height is at least minHeight dp and follows the largest intrinsic height of the
    // children.
    val sizeModifier = modifier
        .defaultMinSize(minHeight = minHeight.dp)
        .height(IntrinsicSize.Max)

    when (axis) {
        Axis.HORIZONTAL -> Layout(
            contents = listOf<@Composable () -> Unit>({ addonContent() }, { mainContent() }),
            modifier = sizeModifier,
            measurePolicy = AddonMainMeasurePolicy(
                padding = layoutPadding,
                mainStartSpacing = mainStartPadding.dp,
                mainEndSpacing = mainEndPadding.dp,
                addonStartSpacing = addonStartPadding.dp,
                addonEndSpacing = addonEndPadding.dp,
                crossSpacing = gap.dp,
                defaultAlignment = alignment,
                mainAlignment = mainAlignment,
                addonAlignment = addonAlignment,
                arrangement = addonSide,
            )
        )

        // Here alignment, mainAlignment and addonAlignment map to startAlignment, endAlignment and
        // startAlignmentOverride, and gap becomes spacing.
        Axis.VERTICAL -> Layout(
            contents = listOf<@Composable () -> Unit>({ addonContent() }, { mainContent() }),
            modifier = sizeModifier,
            measurePolicy = SplitMeasurePolicy(
                paddings = layoutPadding,
                mainStart = mainStartPadding,
                mainEnd = mainEndPadding,
                addonTop = addonStartPadding,
                addonBottom = addonEndPadding,
                spacing = gap,
                startAlignment = alignment,
                endAlignment = mainAlignment,
                startAlignmentOverride = addonAlignment,
                arrangement = addonSide,
            )
        )
    }
}
