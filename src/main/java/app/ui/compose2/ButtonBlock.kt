/*
 * Draws a full-width action button inset 16 dp on each side. Behind it sits the theme's main
 * background in a rounded shape whose radius is elevations.small in dp. The enabled and loading
 * states reuse actionTertiary, disabled uses disabledSecondary, and the pressed state is built
 * inline from theme colors.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.getColors
import app.ui.compose.elevations
import androidx.compose.foundation.shape.RoundedCornerShape
import coloranimation.Button
import indicator.IndicatorStyle
import ui.button.ButtonColorScheme
import ui.button.ButtonStyle
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    // padding comes before background in the modifier chain, so the rounded background fills only
    // the inset area, not the 16 dp margins. The pressed scheme sets the title, subtitle and icon
    // to onNeutral and gives its indicator accent and onAccent colors.
    Button(
        text = text,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(getColors().background.main(), RoundedCornerShape(elevations.small.dp)),
        style = ButtonStyle(
            enabled = ButtonColorScheme.ButtonColorSchemes.actionTertiary,
            pressed = ButtonColorScheme(
                backgroundColor = getColors().neutralPressed,
                titleColor = getColors().onNeutral,
                subtitleColor = getColors().onNeutral,
                iconColor = getColors().onNeutral,
                indicatorStyle = IndicatorStyle(
                    containerColor = getColors().accent,
                    indicatorColor = getColors().onAccent,
                    overlineColor = getColors().onAccent,
                    trailingTextColor = getColors().onAccent
                )
            ),
            disabled = ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
            loading = ButtonColorScheme.ButtonColorSchemes.actionTertiary
        )
    )
}
