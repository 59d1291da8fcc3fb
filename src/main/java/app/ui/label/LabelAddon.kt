/*
 * Draws main content with an optional text label attached through MainAddonWrapper. The wrapper
 * layout comes from preset.main and the label styling from preset.addon.
 */
package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.anim.ImmutablePainter
import app.ui.alignment.Edge
import app.ui.compose.colors
import compose.addon.MainAddonWrapper
import label.LabelAddonWrapperPreset
import androidx.compose.ui.graphics.Color

@Suppress("LongMethod")
@Composable
fun renderLabelAddon(
        text: String?,
        preset: LabelAddonWrapperPreset,
        modifier: Modifier = Modifier,
        color: Color = Color(colors.text.primary.toULong()),
        icon: ImmutablePainter? = null,
        maxLines: Int = Int.MAX_VALUE,
        iconContentDescription: Color = colors.icon.secondary,
        edge: Edge = Edge.START,
        mainContent: @Composable () -> Unit,
) {

    // The test tag is appended to the caller's modifier, so tests can find the wrapper by
    // "DsLabelAddonWrapper" whatever modifier is passed in.
    MainAddonWrapper(
            modifier = modifier.testTag("DsLabelAddonWrapper"),
            preset = preset.main,
            addonContent = {
                // The addon is only drawn when there is a label text
                if (text != null) {
                    // iconContentDescription is a Color and is passed on as iconTint, edge becomes
                    // the label's alignment, and icon is unwrapped to its painter value, or null
                    // when no icon is given.
                    TextLabel(
                            text = text,
                            color = color,
                            icon = icon?.value,
                            maxLines = maxLines,
                            iconTint = iconContentDescription,
                            alignment = edge,
                            preset = preset.addon,
                    )
                }
            },
            mainContent = mainContent,
    )
}
