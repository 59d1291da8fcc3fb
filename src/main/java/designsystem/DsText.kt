package designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sybevik.SybeVik
import app.ui.compose.typography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.border
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import decor.TextDecor

/**
 * Int.MAX_VALUE puts no practical cap on the number of lines.
 */
private const val defaultMaxLines = Int.MAX_VALUE

/**
 * The default preset uses the body style with 8dp top and bottom padding. Only its textStyle and
 * paddingValues are read here.
 */
@Composable
internal fun DsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = defaultMaxLines,
    onTextLayout: (TextLayoutResult) -> Unit = EmptyCallback,
    preset: SybeVik = SybeVik(
        typography.body400Small,
        8.sp,
        PaddingValues(top = 8.dp, bottom = 8.dp),
        typography.body300XSmall
    )
) {
    // Preset padding is chained after the modifier returned by fillMaxWidth, so it lies inside any size
    // or background the caller sets. The "DsText" tag lets UI tests find every instance.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier.fillMaxWidth()
            .padding(preset.paddingValues)
            .testTag("DsText"),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = preset.textStyle
    )
}

/** The text set off by its [decor]: the outline around it and the stroke under it; [style] replaces the preset's. */
@Composable
internal fun DsText(text: String, style: TextStyle?, decor: TextDecor, modifier: Modifier, color: Color) {
    val outline = decor.outline
    val decorated = modifier
        .border(outline.stroke.width, outline.stroke.color, outline.shape)
        .drawBehind {
            val y = size.height - decor.stroke.width.toPx() / 2
            drawLine(decor.stroke.color, Offset(0f, y), Offset(size.width, y), decor.stroke.width.toPx())
        }
    if (style == null) DsText(text, decorated, color)
    else DsText(text, decorated, color, preset = SybeVik(style, 8.sp, PaddingValues(top = 8.dp, bottom = 8.dp), style))
}
