/*
 * Bundles the colors a button needs (background, title, subtitle, optional icon and an indicator
 * style) and offers composable presets built from the current theme through getColors(). Every
 * preset is a getter, not a stored value, so each read calls getColors() again and must happen
 * inside composition. Each preset pairs a fill color with its matching "on" color for title,
 * subtitle and icon. In every preset except disabledSecondary, the indicator uses the accent pair
 * whatever the fill is. ButtonStyle combines these presets per interaction state.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ColorValue
import indicator.IndicatorStyle
import app.ui.compose.colorPalette
import theme.getColors

/**
 * iconColor is the only nullable field, though every preset here sets it; being a data class, two
 * schemes with the same colors compare equal.
 */
public data class ButtonColorScheme(
  public val backgroundColor: ColorValue,
  public val titleColor: ColorValue,
  public val subtitleColor: ColorValue,
  public val iconColor: ColorValue?,
  public val indicatorStyle: IndicatorStyle,
) {
  public object ButtonColorSchemes {
    /**
     * Yields field-for-field the same values as actionPrimary, so under the current theme the two
     * compare equal.
     */
    public val accentPrimary: ButtonColorScheme
      @Composable
      get() {
        // The indicator is drawn on the accent fill, as in the action schemes.
        return ButtonColorScheme(
            backgroundColor = getColors().accent,
            titleColor = getColors().onAccent,
            subtitleColor = getColors().onAccent,
            iconColor = getColors().onAccent,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().accent,
                indicatorColor = getColors().onAccent,
                overlineColor = getColors().onAccent,
                trailingTextColor =
                getColors().onAccent,
            ),
        )
      }

    public val actionPrimary: ButtonColorScheme
      @Composable
      get() {
        return ButtonColorScheme(
            backgroundColor =
            getColors().accent,
            titleColor = getColors().onAccent,
            subtitleColor = getColors().onAccent,
            iconColor = getColors().onAccent,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().accent,
                indicatorColor = getColors().onAccent,
                overlineColor =
                getColors().onAccent,
                trailingTextColor =
                getColors().onAccent
            ),
        )
      }

    /**
     * Neutral fill with onNeutral text and icon, while the indicator keeps the accent pair rather
     * than following the neutral fill.
     */
    public val actionTertiary: ButtonColorScheme
      @Composable
      get() {
        return ButtonColorScheme(
            backgroundColor = getColors().neutral,
            titleColor = getColors().onNeutral,
            subtitleColor = getColors().onNeutral,
            iconColor = getColors().onNeutral,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().accent,
                indicatorColor = getColors().onAccent,
                overlineColor = getColors().onAccent,
                trailingTextColor = getColors().onAccent,
            ),
        )
      }

    /**
     * The only preset whose indicator follows its own fill (disabled and onDisabled throughout);
     * both ButtonStyles use it for their disabled state.
     */
    public val disabledSecondary: ButtonColorScheme
      @Composable
      get() {
        return ButtonColorScheme(
            backgroundColor =
            getColors().disabled,
            titleColor = getColors().onDisabled,
            subtitleColor = getColors().onDisabled,
            iconColor = getColors().onDisabled,
            indicatorStyle = IndicatorStyle(
                containerColor =
                getColors().disabled,
                indicatorColor = getColors().onDisabled,
                overlineColor = getColors().onDisabled,
                trailingTextColor = getColors().onDisabled,
            ),
        )
      }

    /**
     * Negative fill with onNegative text and icon; the indicator stays on the accent pair, as in
     * actionPrimary.
     */
    public val negativeSecondary: ButtonColorScheme
      @Composable
      get() {
        return ButtonColorScheme(
            backgroundColor = getColors().negative,
            titleColor = getColors().onNegative,
            subtitleColor = getColors().onNegative,
            iconColor = getColors().onNegative,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().accent,
                indicatorColor = getColors().onAccent,
                overlineColor = getColors().onAccent,
                trailingTextColor = getColors().onAccent,
            ),
        )
      }
  }
}
