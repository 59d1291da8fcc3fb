package ui.button

import androidx.compose.runtime.Composable
import indicator.IndicatorStyle
import theme.colorPalette
import theme.getColors

/**
 * In both presets below, loading reuses the enabled scheme and disabled shares disabledSecondary.
 */
public data class ButtonStyle(
  public val enabled: ButtonColorScheme,
  public val pressed: ButtonColorScheme,
  public val disabled: ButtonColorScheme,
  public val loading: ButtonColorScheme,
) {
  public object ButtonStyles {
    public val actionPrimary: ButtonStyle
      @Composable
      get() {
        return ButtonStyle(
            enabled = ButtonColorScheme.ButtonColorSchemes.actionPrimary,
            pressed = ButtonColorScheme(
                backgroundColor = getColors().primaryPressed().enabledLabel,
                titleColor = colorPalette.text.start,
                subtitleColor = colorPalette.text.start,
                iconColor = colorPalette.graphic.end,
                indicatorStyle = IndicatorStyle(
                    containerColor = getColors().primary().color(),
                    indicatorColor = colorPalette.text.start,
                    overlineColor = colorPalette.graphic.start,
                    trailingTextColor = colorPalette.graphic.start
                ),
            ),
            disabled = ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
            loading = ButtonColorScheme.ButtonColorSchemes.actionPrimary,
        )
      }

    public val negativeSecondary: ButtonStyle
      @Composable
      get() {
        return ButtonStyle(
            enabled = ButtonColorScheme.ButtonColorSchemes.negativeSecondary,
            pressed = ButtonColorScheme(
                backgroundColor = getColors().primaryPressed().errorLabel,
                titleColor = getColors().secondaryPressed().errorContainer,
                subtitleColor = getColors().secondaryPressed().errorContainer,
                iconColor = getColors().tertiaryPressed.disabledOutline,
                indicatorStyle = IndicatorStyle(
                    containerColor = getColors().primary().color(),
                    indicatorColor = colorPalette.text.start,
                    overlineColor = colorPalette.graphic.start,
                    trailingTextColor = colorPalette.graphic.start,
                ),
            ),
            disabled = ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
            loading = ButtonColorScheme.ButtonColorSchemes.negativeSecondary,
        )
      }
  }
}
