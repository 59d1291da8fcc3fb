/*
 * Renders a title with an optional subtitle by nesting. A label-addon wrapper draws the subtitle
 * and its trailing icon and holds a TextLabel for the title and its leading icon. The preset
 * splits into wrapper and main styles, one for each part, and each part has its own colour, line
 * limit, icon tint and alignment. The wrapper adds the DsTitleSubtitleWrapper test tag to the
 * caller's modifier.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.anim.ImmutablePainter
import app.ui.alignment.Edge
import app.ui.compose.getColors
import app.ui.label.TextLabel
import app.ui.label.renderLabelAddon
import ui.preset.TitleSubtitlePreset

/**
 * Компонент для отображения заголовка и подподписи.
 */
@Composable
internal fun TitleSubtitle(
    title: String,
    subtitle: String?,
    preset: TitleSubtitlePreset,
    modifier: Modifier = Modifier,
    titleColor: Color = Color(getColors().text.primary.toULong()),
    subtitleColor: Color = Color(getColors().text.primary.toULong()),
    titleIcon: ImmutablePainter? = null,
    subtitleTrailingIcon: ImmutablePainter? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    leadingIconTint: Color = getColors().icon.secondary,
    trailingIconTint: Color = getColors().icon.secondary,
    titleAlignment: Edge = Edge.START,
    subtitleAlignment: Edge = Edge.START,
) {
    // The subtitle wrapper hosts the title label as its content.
    renderLabelAddon(
        text = subtitle,
        preset = preset.wrapper,
        modifier = modifier.testTag("DsTitleSubtitleWrapper"),
        color = subtitleColor,
        icon = subtitleTrailingIcon,
        maxLines = subtitleMaxLines,
        iconContentDescription = trailingIconTint,
        edge = subtitleAlignment,
    ) {
        // The title icon is unwrapped from ImmutablePainter here, so a null titleIcon passes null.
        // Both line limits default to Int.MAX_VALUE, so neither part is capped unless the caller
        // passes a smaller value.
        TextLabel(
            text = title,
            color = titleColor,
            icon = titleIcon?.value,
            maxLines = titleMaxLines,
            iconTint = leadingIconTint,
            alignment = titleAlignment,
            preset = preset.main,
        )
    }
}
