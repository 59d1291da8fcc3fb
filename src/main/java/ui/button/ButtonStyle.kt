/*
 * Maps each interaction state of a button (enabled, pressed, disabled, loading) to a
 * ButtonColorScheme, through composable presets. The presets reuse schemes from ButtonColorSchemes
 * and build only the pressed scheme inline, so reading one must happen inside composition. In both
 * presets, loading reuses the enabled scheme and disabled reuses disabledSecondary.
 */
package ui.button

import androidx.compose.runtime.Composable
import indicator.IndicatorStyle
import app.ui.compose.colorPalette
import theme.getColors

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
        // Pressed matches the enabled actionPrimary scheme except for the fill, which becomes
        // accentPressed, so only the background changes on press.
        return ButtonStyle(
            enabled = ButtonColorScheme.ButtonColorSchemes.actionPrimary,
            pressed = ButtonColorScheme(
                backgroundColor = getColors().accentPressed,
                titleColor = getColors().onAccent,
                subtitleColor = getColors().onAccent,
                iconColor = getColors().onAccent,
                indicatorStyle = IndicatorStyle(
                    containerColor = getColors().accent,
                    indicatorColor = getColors().onAccent,
                    overlineColor = getColors().onAccent,
                    trailingTextColor = getColors().onAccent
                ),
            ),
            disabled = ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
            loading = ButtonColorScheme.ButtonColorSchemes.actionPrimary,
        )
      }

    public val negativeSecondary: ButtonStyle
      @Composable
      get() {
        // Same pattern as actionPrimary: pressed swaps only the fill to negativePressed and keeps
        // onNegative text with the accent indicator of the enabled scheme.
        return ButtonStyle(
            enabled = ButtonColorScheme.ButtonColorSchemes.negativeSecondary,
            pressed = ButtonColorScheme(
                backgroundColor = getColors().negativePressed,
                titleColor = getColors().onNegative,
                subtitleColor = getColors().onNegative,
                iconColor = getColors().onNegative,
                indicatorStyle = IndicatorStyle(
                    containerColor = getColors().accent,
                    indicatorColor = getColors().onAccent,
                    overlineColor = getColors().onAccent,
                    trailingTextColor = getColors().onAccent,
                ),
            ),
            disabled = ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
            loading = ButtonColorScheme.ButtonColorSchemes.negativeSecondary,
        )
      }
  }
}
