/*
 * Exposes each colour of the theme palettes as a numbered Long property, so callers can pick
 * colours by position rather than by name. Every getter goes through the private slot helper,
 * which casts the palette's colour state to ColorValue and returns its raw Long; a state holding
 * null or another type makes that cast throw instead of yielding a default. Nothing is cached:
 * each access reads the state afresh, so a read after the state changes returns the new colour.
 * The ThemeStyles accessors further down lead from a style object to its palettes, and from there
 * the numbered slots apply.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.theme.DarkColorScheme
import app.theme.LightColorScheme
import app.theme.ColorPalette
import app.theme.ComponentColors
import app.theme.SurfacePalette
import app.theme.AccentPalette
import app.theme.ButtonPalette
import app.theme.TextPalette
import app.theme.ThemeStyles
import graphics.ColorValue

/*
 * The numbered slots through which DsTheme reads and copies its palettes: slot N of each palette is
 * the Nth colour its constructor takes. DsTheme names the palettes by their slot count: ColorPalette
 * (46) is DarkColorScheme, AccentPalette (45) LightColorScheme, SurfacePalette (36) ColorPalette,
 * ButtonPalette (22) ComponentColors, ComponentColors (14) SurfacePalette, BorderPalette (9)
 * AccentPalette, TextPalette (29) ButtonPalette and IconPalette (20) TextPalette, in ThemeStyles order.
 */

private val MutableState<Any?>.slot: Long get() = (value as ColorValue).value

/**
 * Dark slots follow the declaration order of the named colours, from color0 at primary to color45
 * at onTertiaryFixed; adding a name in the middle would shift every later number, and callers that
 * index by number would then read a different colour.
 */
val DarkColorScheme.color0: Long get() = `primary$delegate`.slot
/**
 * In the first 26 slots each onX colour sits directly after X, so color1 is onPrimary after
 * primary, and color23 is onError after error at color22.
 */
val DarkColorScheme.color1: Long get() = `onPrimary$delegate`.slot
val DarkColorScheme.color2: Long get() = `primaryContainer$delegate`.slot
val DarkColorScheme.color3: Long get() = `onPrimaryContainer$delegate`.slot
val DarkColorScheme.color4: Long get() = `inversePrimary$delegate`.slot
val DarkColorScheme.color5: Long get() = `secondary$delegate`.slot
val DarkColorScheme.color6: Long get() = `onSecondary$delegate`.slot
val DarkColorScheme.color7: Long get() = `secondaryContainer$delegate`.slot
val DarkColorScheme.color8: Long get() = `onSecondaryContainer$delegate`.slot
val DarkColorScheme.color9: Long get() = `tertiary$delegate`.slot
val DarkColorScheme.color10: Long get() = `onTertiary$delegate`.slot
val DarkColorScheme.color11: Long get() = `tertiaryContainer$delegate`.slot
val DarkColorScheme.color12: Long get() = `onTertiaryContainer$delegate`.slot
val DarkColorScheme.color13: Long get() = `background$delegate`.slot
val DarkColorScheme.color14: Long get() = `onBackground$delegate`.slot
val DarkColorScheme.color15: Long get() = `surface$delegate`.slot
val DarkColorScheme.color16: Long get() = `onSurface$delegate`.slot
val DarkColorScheme.color17: Long get() = `surfaceVariant$delegate`.slot
val DarkColorScheme.color18: Long get() = `onSurfaceVariant$delegate`.slot
val DarkColorScheme.color19: Long get() = `surfaceTint$delegate`.slot
val DarkColorScheme.color20: Long get() = `inverseSurface$delegate`.slot
val DarkColorScheme.color21: Long get() = `inverseOnSurface$delegate`.slot
val DarkColorScheme.color22: Long get() = `error$delegate`.slot
val DarkColorScheme.color23: Long get() = `onError$delegate`.slot
val DarkColorScheme.color24: Long get() = `errorContainer$delegate`.slot
val DarkColorScheme.color25: Long get() = `onErrorContainer$delegate`.slot
val DarkColorScheme.color26: Long get() = `outline$delegate`.slot
val DarkColorScheme.color27: Long get() = `outlineVariant$delegate`.slot
/**
 * scrim at color28 precedes seven surface tones: bright and dim at 29 and 30, then the container
 * ladder from 31 to 35, as base, high, highest, low and lowest.
 */
val DarkColorScheme.color28: Long get() = `scrim$delegate`.slot
val DarkColorScheme.color29: Long get() = `surfaceBright$delegate`.slot
val DarkColorScheme.color30: Long get() = `surfaceDim$delegate`.slot
val DarkColorScheme.color31: Long get() = `surfaceContainer$delegate`.slot
val DarkColorScheme.color32: Long get() = `surfaceContainerHigh$delegate`.slot
val DarkColorScheme.color33: Long get() = `surfaceContainerHighest$delegate`.slot
val DarkColorScheme.color34: Long get() = `surfaceContainerLow$delegate`.slot
val DarkColorScheme.color35: Long get() = `surfaceContainerLowest$delegate`.slot
/**
 * Primary and secondary fixed colours take four slots each (fixed, fixed-dim, on-fixed and
 * on-fixed-variant) at 36 to 39 and 40 to 43; tertiary has only tertiaryFixed and onTertiaryFixed,
 * at 44 and 45.
 */
val DarkColorScheme.color36: Long get() = `primaryFixed$delegate`.slot
val DarkColorScheme.color37: Long get() = `primaryFixedDim$delegate`.slot
val DarkColorScheme.color38: Long get() = `onPrimaryFixed$delegate`.slot
val DarkColorScheme.color39: Long get() = `onPrimaryFixedVariant$delegate`.slot
val DarkColorScheme.color40: Long get() = `secondaryFixed$delegate`.slot
val DarkColorScheme.color41: Long get() = `secondaryFixedDim$delegate`.slot
val DarkColorScheme.color42: Long get() = `onSecondaryFixed$delegate`.slot
val DarkColorScheme.color43: Long get() = `onSecondaryFixedVariant$delegate`.slot
val DarkColorScheme.color44: Long get() = `tertiaryFixed$delegate`.slot
val DarkColorScheme.color45: Long get() = `onTertiaryFixed$delegate`.slot

/**
 * The light scheme repeats the dark order name for name, so accentN and colorN read the same-named
 * colour of their two schemes; for example accent13 and color13 both read background.
 */
val LightColorScheme.accent0: Long get() = `primary$delegate`.slot
val LightColorScheme.accent1: Long get() = `onPrimary$delegate`.slot
val LightColorScheme.accent2: Long get() = `primaryContainer$delegate`.slot
val LightColorScheme.accent3: Long get() = `onPrimaryContainer$delegate`.slot
val LightColorScheme.accent4: Long get() = `inversePrimary$delegate`.slot
val LightColorScheme.accent5: Long get() = `secondary$delegate`.slot
val LightColorScheme.accent6: Long get() = `onSecondary$delegate`.slot
val LightColorScheme.accent7: Long get() = `secondaryContainer$delegate`.slot
val LightColorScheme.accent8: Long get() = `onSecondaryContainer$delegate`.slot
val LightColorScheme.accent9: Long get() = `tertiary$delegate`.slot
val LightColorScheme.accent10: Long get() = `onTertiary$delegate`.slot
val LightColorScheme.accent11: Long get() = `tertiaryContainer$delegate`.slot
val LightColorScheme.accent12: Long get() = `onTertiaryContainer$delegate`.slot
val LightColorScheme.accent13: Long get() = `background$delegate`.slot
val LightColorScheme.accent14: Long get() = `onBackground$delegate`.slot
val LightColorScheme.accent15: Long get() = `surface$delegate`.slot
val LightColorScheme.accent16: Long get() = `onSurface$delegate`.slot
val LightColorScheme.accent17: Long get() = `surfaceVariant$delegate`.slot
val LightColorScheme.accent18: Long get() = `onSurfaceVariant$delegate`.slot
val LightColorScheme.accent19: Long get() = `surfaceTint$delegate`.slot
val LightColorScheme.accent20: Long get() = `inverseSurface$delegate`.slot
val LightColorScheme.accent21: Long get() = `inverseOnSurface$delegate`.slot
val LightColorScheme.accent22: Long get() = `error$delegate`.slot
val LightColorScheme.accent23: Long get() = `onError$delegate`.slot
val LightColorScheme.accent24: Long get() = `errorContainer$delegate`.slot
val LightColorScheme.accent25: Long get() = `onErrorContainer$delegate`.slot
val LightColorScheme.accent26: Long get() = `outline$delegate`.slot
val LightColorScheme.accent27: Long get() = `outlineVariant$delegate`.slot
val LightColorScheme.accent28: Long get() = `scrim$delegate`.slot
val LightColorScheme.accent29: Long get() = `surfaceBright$delegate`.slot
val LightColorScheme.accent30: Long get() = `surfaceDim$delegate`.slot
val LightColorScheme.accent31: Long get() = `surfaceContainer$delegate`.slot
val LightColorScheme.accent32: Long get() = `surfaceContainerHigh$delegate`.slot
val LightColorScheme.accent33: Long get() = `surfaceContainerHighest$delegate`.slot
val LightColorScheme.accent34: Long get() = `surfaceContainerLow$delegate`.slot
val LightColorScheme.accent35: Long get() = `surfaceContainerLowest$delegate`.slot
val LightColorScheme.accent36: Long get() = `primaryFixed$delegate`.slot
val LightColorScheme.accent37: Long get() = `primaryFixedDim$delegate`.slot
val LightColorScheme.accent38: Long get() = `onPrimaryFixed$delegate`.slot
val LightColorScheme.accent39: Long get() = `onPrimaryFixedVariant$delegate`.slot
val LightColorScheme.accent40: Long get() = `secondaryFixed$delegate`.slot
val LightColorScheme.accent41: Long get() = `secondaryFixedDim$delegate`.slot
val LightColorScheme.accent42: Long get() = `onSecondaryFixed$delegate`.slot
val LightColorScheme.accent43: Long get() = `onSecondaryFixedVariant$delegate`.slot
/**
 * accent44 is the last light slot, so this scheme has 45 slots against the dark scheme's 46;
 * onTertiaryFixed has no accent getter, and code walking both schemes by index must stop at 44 on
 * the light side.
 */
val LightColorScheme.accent44: Long get() = `tertiaryFixed$delegate`.slot

/**
 * ColorPalette uses its own set of names, so surfaceN and colorN at the same N are unrelated:
 * surface4 is background, while color4 is inversePrimary. Its members are the colour states
 * themselves and are read directly.
 */
val ColorPalette.surface0: Long get() = primary.slot
val ColorPalette.surface1: Long get() = primaryVariant.slot
val ColorPalette.surface2: Long get() = secondary.slot
val ColorPalette.surface3: Long get() = secondaryVariant.slot
val ColorPalette.surface4: Long get() = background.slot
val ColorPalette.surface5: Long get() = surface.slot
val ColorPalette.surface6: Long get() = error.slot
/**
 * The on-colours here come in one run after the seven base colours, surface7 to surface11, rather
 * than interleaved with them: surface7 is onPrimary for surface0.
 */
val ColorPalette.surface7: Long get() = onPrimary.slot
val ColorPalette.surface8: Long get() = onSecondary.slot
val ColorPalette.surface9: Long get() = onBackground.slot
val ColorPalette.surface10: Long get() = onSurface.slot
val ColorPalette.surface11: Long get() = onError.slot
val ColorPalette.surface12: Long get() = outline.slot
val ColorPalette.surface13: Long get() = divider.slot
val ColorPalette.surface14: Long get() = hint.slot
val ColorPalette.surface15: Long get() = disabled.slot
val ColorPalette.surface16: Long get() = success.slot
val ColorPalette.surface17: Long get() = warning.slot
val ColorPalette.surface18: Long get() = info.slot
val ColorPalette.surface19: Long get() = link.slot
val ColorPalette.surface20: Long get() = highlight.slot
val ColorPalette.surface21: Long get() = shadow.slot
val ColorPalette.surface22: Long get() = overlay.slot
val ColorPalette.surface23: Long get() = ripple.slot
val ColorPalette.surface24: Long get() = iconTint.slot
val ColorPalette.surface25: Long get() = badge.slot
val ColorPalette.surface26: Long get() = chipFill.slot
val ColorPalette.surface27: Long get() = chipText.slot
val ColorPalette.surface28: Long get() = tabIndicator.slot
val ColorPalette.surface29: Long get() = tabText.slot
val ColorPalette.surface30: Long get() = inputBorder.slot
val ColorPalette.surface31: Long get() = inputText.slot
val ColorPalette.surface32: Long get() = cardFill.slot
val ColorPalette.surface33: Long get() = cardBorder.slot
val ColorPalette.surface34: Long get() = cardShadow.slot
/**
 * surface35 reads scrim and ends the list at 36 slots; this scrim belongs to ColorPalette and is
 * read separately from the dark scheme's scrim at color28.
 */
val ColorPalette.surface35: Long get() = scrim.slot

/**
 * Slots 0 to 5 pair each enabled colour with its disabled form, so for N = 0, 2 and 4 slot N+1 is
 * the disabled twin of slot N: button0 is enabledContainer, button1 disabledContainer.
 */
val ComponentColors.button0: Long get() = enabledContainer.slot
val ComponentColors.button1: Long get() = disabledContainer.slot
val ComponentColors.button2: Long get() = enabledLabel.slot
val ComponentColors.button3: Long get() = disabledLabel.slot
val ComponentColors.button4: Long get() = enabledIcon.slot
val ComponentColors.button5: Long get() = disabledIcon.slot
/**
 * Slots 6 to 9 hold the focused, hovered, pressed and selected containers; selected label and icon
 * follow at 10 and 11, and the error container, label and icon at 12 to 14.
 */
val ComponentColors.button6: Long get() = focusedContainer.slot
val ComponentColors.button7: Long get() = hoveredContainer.slot
val ComponentColors.button8: Long get() = pressedContainer.slot
val ComponentColors.button9: Long get() = selectedContainer.slot
val ComponentColors.button10: Long get() = selectedLabel.slot
val ComponentColors.button11: Long get() = selectedIcon.slot
val ComponentColors.button12: Long get() = errorContainer.slot
val ComponentColors.button13: Long get() = errorLabel.slot
val ComponentColors.button14: Long get() = errorIcon.slot
val ComponentColors.button15: Long get() = outlineColor.slot
val ComponentColors.button16: Long get() = disabledOutline.slot
val ComponentColors.button17: Long get() = shadowColor.slot
val ComponentColors.button18: Long get() = iconTint.slot
val ComponentColors.button19: Long get() = labelTint.slot
val ComponentColors.button20: Long get() = borderTint.slot
/**
 * rippleColor ends the list at button21, 22 slots in all; slots 15 and 16 are the outline and its
 * disabled form, then shadow, three tints and ripple run from 17 to 21.
 */
val ComponentColors.button21: Long get() = rippleColor.slot

/**
 * From here the palettes name their colours from tone1 upward while slots start at zero, so slot N
 * reads tone N+1: component0 is tone1, and component13, the last of 14, is tone14.
 */
val SurfacePalette.component0: Long get() = tone1.slot
val SurfacePalette.component1: Long get() = tone2.slot
val SurfacePalette.component2: Long get() = tone3.slot
val SurfacePalette.component3: Long get() = tone4.slot
val SurfacePalette.component4: Long get() = tone5.slot
val SurfacePalette.component5: Long get() = tone6.slot
val SurfacePalette.component6: Long get() = tone7.slot
val SurfacePalette.component7: Long get() = tone8.slot
val SurfacePalette.component8: Long get() = tone9.slot
val SurfacePalette.component9: Long get() = tone10.slot
val SurfacePalette.component10: Long get() = tone11.slot
val SurfacePalette.component11: Long get() = tone12.slot
val SurfacePalette.component12: Long get() = tone13.slot
val SurfacePalette.component13: Long get() = tone14.slot

/**
 * Border slots keep the same offset over nine tones, from border0 at tone1 to border8 at tone9.
 */
val AccentPalette.border0: Long get() = tone1.slot
val AccentPalette.border1: Long get() = tone2.slot
val AccentPalette.border2: Long get() = tone3.slot
val AccentPalette.border3: Long get() = tone4.slot
val AccentPalette.border4: Long get() = tone5.slot
val AccentPalette.border5: Long get() = tone6.slot
val AccentPalette.border6: Long get() = tone7.slot
val AccentPalette.border7: Long get() = tone8.slot
val AccentPalette.border8: Long get() = tone9.slot

/**
 * Text slots keep it across 29 tones: text0 reads tone1 and text28, the last, reads tone29, so the
 * getter for tone N is text N minus one.
 */
val ButtonPalette.text0: Long get() = tone1.slot
val ButtonPalette.text1: Long get() = tone2.slot
val ButtonPalette.text2: Long get() = tone3.slot
val ButtonPalette.text3: Long get() = tone4.slot
val ButtonPalette.text4: Long get() = tone5.slot
val ButtonPalette.text5: Long get() = tone6.slot
val ButtonPalette.text6: Long get() = tone7.slot
val ButtonPalette.text7: Long get() = tone8.slot
val ButtonPalette.text8: Long get() = tone9.slot
val ButtonPalette.text9: Long get() = tone10.slot
val ButtonPalette.text10: Long get() = tone11.slot
val ButtonPalette.text11: Long get() = tone12.slot
val ButtonPalette.text12: Long get() = tone13.slot
val ButtonPalette.text13: Long get() = tone14.slot
val ButtonPalette.text14: Long get() = tone15.slot
val ButtonPalette.text15: Long get() = tone16.slot
val ButtonPalette.text16: Long get() = tone17.slot
val ButtonPalette.text17: Long get() = tone18.slot
val ButtonPalette.text18: Long get() = tone19.slot
val ButtonPalette.text19: Long get() = tone20.slot
val ButtonPalette.text20: Long get() = tone21.slot
val ButtonPalette.text21: Long get() = tone22.slot
val ButtonPalette.text22: Long get() = tone23.slot
val ButtonPalette.text23: Long get() = tone24.slot
val ButtonPalette.text24: Long get() = tone25.slot
val ButtonPalette.text25: Long get() = tone26.slot
val ButtonPalette.text26: Long get() = tone27.slot
val ButtonPalette.text27: Long get() = tone28.slot
val ButtonPalette.text28: Long get() = tone29.slot

/**
 * Each role accessor returns the palette type that one of the slot groups above is written for, so
 * styles.colors.color0 reads the first colour of the bg scheme and styles.surface.surface4 the
 * background of graphic.
 */
val ThemeStyles.colors: DarkColorScheme get() = bg
val ThemeStyles.accent: LightColorScheme get() = bgActive
val ThemeStyles.surface: ColorPalette get() = graphic
/**
 * button and border read .value on each access instead of returning a stored palette, so they
 * return whatever ComponentColors or AccentPalette their holder has at that moment; the other
 * palette accessors return their field as is.
 */
val ThemeStyles.button: ComponentColors get() = graphicActiveStyle.value
val ThemeStyles.components: SurfacePalette get() = layer
val ThemeStyles.border: AccentPalette get() = layerActiveStyle.value
/**
 * isDark reads enabled.value afresh on every access; it only reports that flag and chooses no
 * palette itself.
 */
val ThemeStyles.isDark: Boolean get() = enabled.value

/**
 * Icon slots index tones directly from zero, with no offset, so icon0 is the first long passed to
 * TextPalette, since the constructor's map keeps their order. The list is as long as that vararg,
 * so with 19 tones icon19 asks for tones[19] and throws IndexOutOfBoundsException.
 */
val TextPalette.icon0: Long get() = tones[0].slot
val TextPalette.icon1: Long get() = tones[1].slot
val TextPalette.icon2: Long get() = tones[2].slot
val TextPalette.icon3: Long get() = tones[3].slot
val TextPalette.icon4: Long get() = tones[4].slot
val TextPalette.icon5: Long get() = tones[5].slot
val TextPalette.icon6: Long get() = tones[6].slot
val TextPalette.icon7: Long get() = tones[7].slot
val TextPalette.icon8: Long get() = tones[8].slot
val TextPalette.icon9: Long get() = tones[9].slot
val TextPalette.icon10: Long get() = tones[10].slot
val TextPalette.icon11: Long get() = tones[11].slot
val TextPalette.icon12: Long get() = tones[12].slot
val TextPalette.icon13: Long get() = tones[13].slot
val TextPalette.icon14: Long get() = tones[14].slot
val TextPalette.icon15: Long get() = tones[15].slot
val TextPalette.icon16: Long get() = tones[16].slot
val TextPalette.icon17: Long get() = tones[17].slot
val TextPalette.icon18: Long get() = tones[18].slot
/**
 * icon19 is the last getter; tones past the twentieth stay in the list but have no numbered getter
 * here.
 */
val TextPalette.icon19: Long get() = tones[19].slot
