package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.anim.ImmutablePainter
import app.ui.alignment.Edge
import app.ui.compose.getColors
import app.ui.label.TextLabel
import app.ui.wrapper.LabelWrapper
import ui.preset.TitleSubtitlePreset

/**
 * Компонент для отображения заголовка и подподписи.
 */
@Composable
internal fun TitleSubtitle(
    titleLabel: String,
    subtitle: String?,
    preset: TitleSubtitlePreset,
    modifier: Modifier = Modifier,
    titleColor: Color = getColors().text.primary,
    subtitleColor: Color = getColors().text.primary,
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
    LabelWrapper(
        text = subtitle,
        preset = preset.wrapper,
        modifier = modifier.testTag("DsTitleSubtitleWrapper"),
        color = subtitleColor,
        icon = subtitleTrailingIcon,
        maxLines = subtitleMaxLines,
        iconTint = trailingIconTint,
        alignment = subtitleAlignment,
    ) {
        // The title label is the wrapper's content, so the modifier and test tag apply to the
        // block holding both texts. The title icon and leading tint go to the title. The trailing
        // icon, its tint, the subtitle color, line limit and alignment go to the wrapper's own
        // text. A null titleIcon stays null.
        TextLabel(
            text = titleLabel,
            color = titleColor,
            icon = titleIcon?.raw,
            maxLines = titleMaxLines,
            iconTint = leadingIconTint,
            alignment = titleAlignment,
            preset = preset.main,
        )
    }
}
