package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.colorPalette
import app.ui.compose.colors
import app.ui.compose.shapes
import coloranimation.Button
import indicator.IndicatorStyle
import ui.button.ButtonColorScheme
import ui.button.ButtonStyle
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * The background is applied after the padding, so the medium-shaped fill sits inside the 16 dp
 * side insets.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    // Only the pressed state has a custom scheme; enabled and loading both use action-tertiary, so
    // a loading button looks the same as an idle one.
    Button(
        title = text,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colors.components.background, shapes.medium),
        colorScheme = ButtonStyle(
            enabledColorScheme = ButtonColorScheme.actionTertiary(),
            pressedColorScheme = ButtonColorScheme(
                containerColor = colors.buttons.pressed,
                textColor = colors.buttons.content,
                subTextColor = colors.buttons.content,
                iconColor = colors.components.icon,
                indicatorStyle = IndicatorStyle(
                    containerColor = colors.indicator.container,
                    indicatorPrimaryColor = colorPalette.primary,
                    indicatorSecondaryColor = colorPalette.secondary,
                    indicatorTertiaryColor = colorPalette.secondary
                )
            ),
            disabledColorScheme = ButtonColorScheme.disabledSecondary(),
            loadingColorScheme = ButtonColorScheme.actionTertiary()
        )
    )
}
