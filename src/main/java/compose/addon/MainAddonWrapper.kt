/*
 * Unpacks a MainAddonWrapperPreset into AddonLayout arguments. It adds a test tag to the modifier
 * and builds the outer PaddingValues in dp from the preset's four layout paddings.
 */
package compose.addon

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import layout.MainAddonWrapperPreset

/**
 * When no preset is passed, MainAddonWrapperPreset.DEFAULT supplies every layout value.
 */
@Composable
public fun MainAddonWrapper(
    modifier: Modifier = Modifier,
    preset: MainAddonWrapperPreset = MainAddonWrapperPreset.DEFAULT,
    addonContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit
) {
    // The left and right paddings become start and end, so they swap sides under a right-to-left
    // layout direction.
    AddonLayout(
        modifier = modifier.testTag("DsMainAddonWrapper"),
        axis = preset.axis,
        addonSide = preset.addonSide,
        gap = preset.gap,
        alignment = preset.alignment,
        mainAlignment = preset.mainAlignment,
        addonAlignment = preset.addonAlignment,
        minHeight = preset.minHeight,
        mainStartPadding = preset.mainStartPadding,
        mainEndPadding = preset.mainEndPadding,
        addonStartPadding = preset.addonStartPadding,
        addonEndPadding = preset.addonEndPadding,
        layoutPadding = PaddingValues(
            start = preset.layoutLeftPadding.dp,
            end = preset.layoutRightPadding.dp,
            top = preset.layoutTopPadding.dp,
            bottom = preset.layoutBottomPadding.dp,
        ),
        addonContent = addonContent,
        mainContent = mainContent,
    )
}
