/*
 * Chooses the row's vertical alignment from the preset, then emits the optional icon before or
 * after the text inside one Row; an alignment other than START or END shows no icon at all.
 */
package app.ui.label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import app.ui.alignment.Edge
import app.ui.alignment.SmartLabelPreset

/**
 * A text in the preset's typography with an optional icon on the [alignment] side, [preset].gap
 * apart. The preset's label alignment (1 leading, 2 center, 3 trailing) places the icon across
 * the text's lines.
 */
@Composable
fun TextLabel(
    text: String,
    preset: SmartLabelPreset,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    iconTint: Color = Color.Unspecified,
    alignment: Edge = Edge.START,
) {
    // Any labelAlignment other than 2 or 3 falls to Top, so 1 and unknown values such as 0 or 7
    // align alike.
    val verticalAlignment = when (preset.labelAlignment) {
        2 -> Alignment.CenterVertically
        3 -> Alignment.Bottom
        else -> Alignment.Top
    }
    // Kept as one lambda so either side of the text can emit the same icon; with a null icon it
    // emits nothing.
    val iconContent: @Composable () -> Unit = {
        if (icon != null) {
            Image(
                painter = icon,
                contentDescription = null,
                colorFilter = if (iconTint == Color.Unspecified) null else ColorFilter.tint(iconTint),
            )
        }
    }
    // spacedBy only spaces between children that are placed, so without an icon the text gets no
    // gap.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(preset.gap), verticalAlignment = verticalAlignment) {
        if (alignment == Edge.START) iconContent()
        // The preset's typography is copied only when a color is given; text past maxLines ends in
        // an ellipsis.
        BasicText(
            text = text,
            style = if (color == Color.Unspecified) preset.labelTypography else preset.labelTypography.copy(color = color),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
        if (alignment == Edge.END) iconContent()
    }
}
