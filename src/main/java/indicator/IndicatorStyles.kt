package indicator

import androidx.compose.ui.graphics.Color

/**
 * [IndicatorStyle] as the Compose button presets build it: the container fills the background,
 * the indicator is drawn in the graphic colour, the overline is the border and the trailing text
 * the label.
 */
fun IndicatorStyle(containerColor: Color, indicatorColor: Color, overlineColor: Color, trailingTextColor: Color) =
    IndicatorStyle(
        containerColor.value.toLong(), trailingTextColor.value.toLong(),
        indicatorColor.value.toLong(), overlineColor.value.toLong(),
    )
