package ui.button

import androidx.compose.runtime.Composable
import graphics.ColorValue
import indicator.IndicatorStyle
import theme.colorPalette
import theme.getColors

/**
 * Colors for one visual state of a button. iconColor is nullable, though every preset below
 * supplies one.
 */
public data class ButtonColorScheme(
  public val backgroundColor: ColorValue,
  public val titleColor: ColorValue,
  public val subtitleColor: ColorValue,
  public val iconColor: ColorValue?,
  public val indicatorStyle: IndicatorStyle,
) {
  public object ButtonColorSchemes {
    public val accentPrimary: ButtonColorScheme
      @Composable
      get() {
        // Only this scheme takes the indicator container from colorPalette.background; the others
        // take it from getColors().primary().
        return ButtonColorScheme(
            backgroundColor = getColors().primary().color(),
            titleColor = colorPalette.text.start,
            subtitleColor = colorPalette.text.start,
            iconColor = colorPalette.graphic.end,
            indicatorStyle = IndicatorStyle(
                containerColor = colorPalette.background.start,
                indicatorColor = getColors().secondary().color(),
                overlineColor = getColors().tertiary().color(),
                trailingTextColor =
                getColors().tertiary().color(),
            ),
        )
      }

    public val actionPrimary: ButtonColorScheme
      @Composable
      get() {
        // ButtonStyles.actionPrimary uses this scheme for enabled and loading; only its pressed
        // state is built separately.
        return ButtonColorScheme(
            backgroundColor =
            getColors().primary().actionLabel,
            titleColor = colorPalette.text.start,
            subtitleColor = colorPalette.text.start,
            iconColor = colorPalette.graphic.end,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().primary().color(),
                indicatorColor = colorPalette.text.start,
                overlineColor =
                colorPalette.graphic.start,
                trailingTextColor =
                colorPalette.graphic.start
            ),
        )
      }

    public val actionTertiary: ButtonColorScheme
      @Composable
      get() {
        return ButtonColorScheme(
            backgroundColor = getColors().quaternary().tertiaryActionLabel,
            titleColor = getColors().secondary().tertiaryLabel,
            subtitleColor = getColors().secondary().tertiaryLabel,
            iconColor = getColors().tertiary().enabledLabel,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().primary().color(),
                indicatorColor = colorPalette.text.start,
                overlineColor = colorPalette.graphic.start,
                trailingTextColor = colorPalette.graphic.start,
            ),
        )
      }

    public val disabledSecondary: ButtonColorScheme
      @Composable
      get() {
        // ButtonStyles reuses this scheme as the disabled state of every style.
        return ButtonColorScheme(
            backgroundColor =
            getColors().primary().colorValue(),
            titleColor = getColors().secondary().colorValue(),
            subtitleColor = getColors().secondary().colorValue(),
            iconColor = getColors().tertiary().disabledColorValue(),
            indicatorStyle = IndicatorStyle(
                containerColor =
                getColors().primary().colorValue(),
                indicatorColor = getColors().secondary().colorValue(),
                overlineColor = getColors().tertiary().pressedOutline,
                trailingTextColor = colorPalette.graphic.start,
            ),
        )
      }

    public val negativeSecondary: ButtonColorScheme
      @Composable
      get() {
        // ButtonStyles.negativeSecondary reuses this scheme for both its enabled and loading
        // states.
        return ButtonColorScheme(
            backgroundColor = getColors().primary().pressedLabel,
            titleColor = getColors().secondary().negativeLabel,
            subtitleColor = getColors().secondary().negativeLabel,
            iconColor = getColors().tertiary().errorOutline,
            indicatorStyle = IndicatorStyle(
                containerColor = getColors().primary().color(),
                indicatorColor = colorPalette.text.start,
                overlineColor = colorPalette.graphic.start,
                trailingTextColor = colorPalette.graphic.start,
            ),
        )
      }
  }
}
