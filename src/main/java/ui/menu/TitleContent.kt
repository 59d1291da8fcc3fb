/*
 * Shows one title through TitleSubtitle with no subtitle, using a preset built from the title and
 * subtitle typography, at full width and indented on the start side by startPadding.
 */
package ui.menu

import layout.MainAddonWrapperPreset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.alignment.SmartLabelPreset
import label.LabelAddonWrapperPreset
import app.ui.compose.typography
import app.ui.components.TitleSubtitle
import ui.preset.TitleSubtitlePreset

@Composable
internal fun TitleContent(
    startPadding: Dp,
    title: String,
    titleColor: Color
) {
    // padding comes after fillMaxWidth, so the indent is taken inside the full width. With
    // renderMenuItem's default of 2.dp, the text begins 2.dp in.
    TitleSubtitle(
        title = title,
        subtitle = null,
        preset = TitleSubtitlePreset(
            SmartLabelPreset(typography.title, 1, 2.dp),
            LabelAddonWrapperPreset(
                SmartLabelPreset(typography.subtitle, 1, 2.dp),
                MainAddonWrapperPreset.DEFAULT
            )
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding),
        titleColor = titleColor
    )
}
