package text

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import decor.TextDecor

/** A design-system text set off by its [decor]: the outline around it and the stroke under it. */
@Composable
fun DsText(text: String, style: ComposeTextStyle?, decor: TextDecor, modifier: Modifier, color: Color) {
    val outline = decor.outline
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier
            .border(outline.stroke.width, outline.stroke.color, outline.shape)
            .padding(8.dp)
            .drawBehind {
                val y = size.height - decor.stroke.width.toPx() / 2
                drawLine(decor.stroke.color, Offset(0f, y), Offset(size.width, y), decor.stroke.width.toPx())
            },
        color = color,
        style = style ?: ComposeTextStyle.Default,
    )
}
