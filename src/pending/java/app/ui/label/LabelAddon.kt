package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.anim.ImmutablePainter
import app.ui.alignment.Edge
import app.ui.compose.colors
import compose.addon.MainAddonWrapper
import label.LabelAddonWrapperPreset
import label.text.LabelText

/**
 * When text is null only mainContent is shown inside the wrapper. The preset's main part styles
 * the wrapper and its addon part styles the label.
 */
@Suppress("LongMethod")
@Composable
fun renderLabelAddon(
        text: String?,
        preset: LabelAddonWrapperPreset,
        modifier: Modifier = Modifier,
        color: Long = colors.text.primary,
        icon: ImmutablePainter? = null,
        maxLines: Int = Int.MAX_VALUE,
        iconContentDescription: Long = colors.icon.secondary,
        edge: Edge = Edge.START,
        mainContent: @Composable () -> Unit,
) {

    // Tests find the wrapper by the tag "DsLabelAddonWrapper", so renaming it breaks those
    // lookups.
    MainAddonWrapper(
            modifier = modifier.testTag("DsLabelAddonWrapper"),
            wrapperPreset = preset.main,
            addonComponent = {
                // The addon is only drawn when there is a label text
                if (text != null) {
                    LabelText(
                            text = text,
                            textColor = color,
                            icon = icon?.value,
                            maxLines = maxLines,
                            iconContentDescription = iconContentDescription,
                            edge = edge,
                            preset = preset.addon,
                    )
                }
            },
            mainComponent = mainContent,
    )
}
