/*
 * Gives each palette kept in a Compose MutableState a set of read-only extension properties, each
 * returning one colour's ServiceHandle or, in the last block, the colour itself as a Long. Every
 * getter first reads the state's current value and then one member of that palette. The result
 * therefore comes from whichever palette object the state holds at the moment of the call, and a
 * read during composition is tracked like any other read of value. The blocks differ only in how
 * they reach a colour: the two colour schemes through members named with a `$delegate` suffix, the
 * named palettes through plain properties, and the text palette by index into tones. Many blocks
 * reuse the same property names on differently typed MutableState receivers, and each getter's
 * JvmName, prefixed by its block, keeps those apart on the JVM.
 */
package app.theme

import androidx.compose.runtime.MutableState
import runtime.ServiceHandle

/*
 * The colour holders of each palette of [ThemeStyles] under the names [copyFrom] reads them by: `bgStyle.primary`
 * is the state that the background palette keeps its primary colour in, `bgStyle.primaryValue` that colour.
 */

// bgStyle: DarkColorScheme
@get:JvmName("bgPrimary") val MutableState<DarkColorScheme>.primary: ServiceHandle get() = value.`primary$delegate`
/**
 * This line, bgPrimary above it and every getter down to bgOnTertiaryFixed read a DarkColorScheme
 * member whose name ends in $delegate. The backticks are required because a dollar sign cannot
 * appear in a plain Kotlin identifier, so the name must be written exactly as it stands, suffix
 * included.
 */
@get:JvmName("bgOnPrimary") val MutableState<DarkColorScheme>.onPrimary: ServiceHandle get() = value.`onPrimary$delegate`
/**
 * MutableState<DarkColorScheme> and MutableState<LightColorScheme> are the same type once the type
 * argument is erased. Without a JvmName, this getter and bgActivePrimaryContainer would both take
 * the JVM signature getPrimaryContainer(MutableState) and could not live in one file.
 */
@get:JvmName("bgPrimaryContainer") val MutableState<DarkColorScheme>.primaryContainer: ServiceHandle get() = value.`primaryContainer$delegate`
@get:JvmName("bgOnPrimaryContainer") val MutableState<DarkColorScheme>.onPrimaryContainer: ServiceHandle get() = value.`onPrimaryContainer$delegate`
@get:JvmName("bgInversePrimary") val MutableState<DarkColorScheme>.inversePrimary: ServiceHandle get() = value.`inversePrimary$delegate`
@get:JvmName("bgSecondary") val MutableState<DarkColorScheme>.secondary: ServiceHandle get() = value.`secondary$delegate`
@get:JvmName("bgOnSecondary") val MutableState<DarkColorScheme>.onSecondary: ServiceHandle get() = value.`onSecondary$delegate`
@get:JvmName("bgSecondaryContainer") val MutableState<DarkColorScheme>.secondaryContainer: ServiceHandle get() = value.`secondaryContainer$delegate`
@get:JvmName("bgOnSecondaryContainer") val MutableState<DarkColorScheme>.onSecondaryContainer: ServiceHandle get() = value.`onSecondaryContainer$delegate`
@get:JvmName("bgTertiary") val MutableState<DarkColorScheme>.tertiary: ServiceHandle get() = value.`tertiary$delegate`
@get:JvmName("bgOnTertiary") val MutableState<DarkColorScheme>.onTertiary: ServiceHandle get() = value.`onTertiary$delegate`
@get:JvmName("bgTertiaryContainer") val MutableState<DarkColorScheme>.tertiaryContainer: ServiceHandle get() = value.`tertiaryContainer$delegate`
@get:JvmName("bgOnTertiaryContainer") val MutableState<DarkColorScheme>.onTertiaryContainer: ServiceHandle get() = value.`onTertiaryContainer$delegate`
/**
 * No file-level JvmName is shown, so Java code reaches this getter as the static method
 * PaletteHoldersKt.bgBackground(state). Renaming a JvmName breaks Java callers but leaves Kotlin
 * callers, which use the property name background, untouched.
 */
@get:JvmName("bgBackground") val MutableState<DarkColorScheme>.background: ServiceHandle get() = value.`background$delegate`
@get:JvmName("bgOnBackground") val MutableState<DarkColorScheme>.onBackground: ServiceHandle get() = value.`onBackground$delegate`
@get:JvmName("bgSurface") val MutableState<DarkColorScheme>.surface: ServiceHandle get() = value.`surface$delegate`
@get:JvmName("bgOnSurface") val MutableState<DarkColorScheme>.onSurface: ServiceHandle get() = value.`onSurface$delegate`
@get:JvmName("bgSurfaceVariant") val MutableState<DarkColorScheme>.surfaceVariant: ServiceHandle get() = value.`surfaceVariant$delegate`
@get:JvmName("bgOnSurfaceVariant") val MutableState<DarkColorScheme>.onSurfaceVariant: ServiceHandle get() = value.`onSurfaceVariant$delegate`
@get:JvmName("bgSurfaceTint") val MutableState<DarkColorScheme>.surfaceTint: ServiceHandle get() = value.`surfaceTint$delegate`
@get:JvmName("bgInverseSurface") val MutableState<DarkColorScheme>.inverseSurface: ServiceHandle get() = value.`inverseSurface$delegate`
@get:JvmName("bgInverseOnSurface") val MutableState<DarkColorScheme>.inverseOnSurface: ServiceHandle get() = value.`inverseOnSurface$delegate`
/**
 * value is read anew on every call. If the state is later assigned another DarkColorScheme, the
 * next read returns that scheme's error holder, while a holder fetched earlier still belongs to
 * the old scheme.
 */
@get:JvmName("bgError") val MutableState<DarkColorScheme>.error: ServiceHandle get() = value.`error$delegate`
@get:JvmName("bgOnError") val MutableState<DarkColorScheme>.onError: ServiceHandle get() = value.`onError$delegate`
@get:JvmName("bgErrorContainer") val MutableState<DarkColorScheme>.errorContainer: ServiceHandle get() = value.`errorContainer$delegate`
@get:JvmName("bgOnErrorContainer") val MutableState<DarkColorScheme>.onErrorContainer: ServiceHandle get() = value.`onErrorContainer$delegate`
@get:JvmName("bgOutline") val MutableState<DarkColorScheme>.outline: ServiceHandle get() = value.`outline$delegate`
@get:JvmName("bgOutlineVariant") val MutableState<DarkColorScheme>.outlineVariant: ServiceHandle get() = value.`outlineVariant$delegate`
@get:JvmName("bgScrim") val MutableState<DarkColorScheme>.scrim: ServiceHandle get() = value.`scrim$delegate`
@get:JvmName("bgSurfaceBright") val MutableState<DarkColorScheme>.surfaceBright: ServiceHandle get() = value.`surfaceBright$delegate`
@get:JvmName("bgSurfaceDim") val MutableState<DarkColorScheme>.surfaceDim: ServiceHandle get() = value.`surfaceDim$delegate`
@get:JvmName("bgSurfaceContainer") val MutableState<DarkColorScheme>.surfaceContainer: ServiceHandle get() = value.`surfaceContainer$delegate`
@get:JvmName("bgSurfaceContainerHigh") val MutableState<DarkColorScheme>.surfaceContainerHigh: ServiceHandle get() = value.`surfaceContainerHigh$delegate`
@get:JvmName("bgSurfaceContainerHighest") val MutableState<DarkColorScheme>.surfaceContainerHighest: ServiceHandle get() = value.`surfaceContainerHighest$delegate`
@get:JvmName("bgSurfaceContainerLow") val MutableState<DarkColorScheme>.surfaceContainerLow: ServiceHandle get() = value.`surfaceContainerLow$delegate`
@get:JvmName("bgSurfaceContainerLowest") val MutableState<DarkColorScheme>.surfaceContainerLowest: ServiceHandle get() = value.`surfaceContainerLowest$delegate`
/**
 * The fixed colours follow the same pattern as the rest of the block. A new getter here needs a
 * JvmName with the bg prefix that no other getter in the file already uses; two equal JvmNames
 * with the same parameter clash on the JVM.
 */
@get:JvmName("bgPrimaryFixed") val MutableState<DarkColorScheme>.primaryFixed: ServiceHandle get() = value.`primaryFixed$delegate`
@get:JvmName("bgPrimaryFixedDim") val MutableState<DarkColorScheme>.primaryFixedDim: ServiceHandle get() = value.`primaryFixedDim$delegate`
@get:JvmName("bgOnPrimaryFixed") val MutableState<DarkColorScheme>.onPrimaryFixed: ServiceHandle get() = value.`onPrimaryFixed$delegate`
@get:JvmName("bgOnPrimaryFixedVariant") val MutableState<DarkColorScheme>.onPrimaryFixedVariant: ServiceHandle get() = value.`onPrimaryFixedVariant$delegate`
@get:JvmName("bgSecondaryFixed") val MutableState<DarkColorScheme>.secondaryFixed: ServiceHandle get() = value.`secondaryFixed$delegate`
@get:JvmName("bgSecondaryFixedDim") val MutableState<DarkColorScheme>.secondaryFixedDim: ServiceHandle get() = value.`secondaryFixedDim$delegate`
@get:JvmName("bgOnSecondaryFixed") val MutableState<DarkColorScheme>.onSecondaryFixed: ServiceHandle get() = value.`onSecondaryFixed$delegate`
@get:JvmName("bgOnSecondaryFixedVariant") val MutableState<DarkColorScheme>.onSecondaryFixedVariant: ServiceHandle get() = value.`onSecondaryFixedVariant$delegate`
@get:JvmName("bgTertiaryFixed") val MutableState<DarkColorScheme>.tertiaryFixed: ServiceHandle get() = value.`tertiaryFixed$delegate`
@get:JvmName("bgOnTertiaryFixed") val MutableState<DarkColorScheme>.onTertiaryFixed: ServiceHandle get() = value.`onTertiaryFixed$delegate`

// bgActiveStyle: LightColorScheme
@get:JvmName("bgActivePrimary") val MutableState<LightColorScheme>.primary: ServiceHandle get() = value.`primary$delegate`
/**
 * The LightColorScheme block mirrors the bg block name for name, reaching its colours through the
 * same $delegate members, and is kept apart only by the bgActive prefix. In Kotlin, which getter
 * runs is chosen purely by the state's type argument.
 */
@get:JvmName("bgActiveOnPrimary") val MutableState<LightColorScheme>.onPrimary: ServiceHandle get() = value.`onPrimary$delegate`
@get:JvmName("bgActivePrimaryContainer") val MutableState<LightColorScheme>.primaryContainer: ServiceHandle get() = value.`primaryContainer$delegate`
@get:JvmName("bgActiveOnPrimaryContainer") val MutableState<LightColorScheme>.onPrimaryContainer: ServiceHandle get() = value.`onPrimaryContainer$delegate`
@get:JvmName("bgActiveInversePrimary") val MutableState<LightColorScheme>.inversePrimary: ServiceHandle get() = value.`inversePrimary$delegate`
@get:JvmName("bgActiveSecondary") val MutableState<LightColorScheme>.secondary: ServiceHandle get() = value.`secondary$delegate`
@get:JvmName("bgActiveOnSecondary") val MutableState<LightColorScheme>.onSecondary: ServiceHandle get() = value.`onSecondary$delegate`
@get:JvmName("bgActiveSecondaryContainer") val MutableState<LightColorScheme>.secondaryContainer: ServiceHandle get() = value.`secondaryContainer$delegate`
@get:JvmName("bgActiveOnSecondaryContainer") val MutableState<LightColorScheme>.onSecondaryContainer: ServiceHandle get() = value.`onSecondaryContainer$delegate`
@get:JvmName("bgActiveTertiary") val MutableState<LightColorScheme>.tertiary: ServiceHandle get() = value.`tertiary$delegate`
@get:JvmName("bgActiveOnTertiary") val MutableState<LightColorScheme>.onTertiary: ServiceHandle get() = value.`onTertiary$delegate`
@get:JvmName("bgActiveTertiaryContainer") val MutableState<LightColorScheme>.tertiaryContainer: ServiceHandle get() = value.`tertiaryContainer$delegate`
@get:JvmName("bgActiveOnTertiaryContainer") val MutableState<LightColorScheme>.onTertiaryContainer: ServiceHandle get() = value.`onTertiaryContainer$delegate`
/**
 * Because the Kotlin name is shared, state.background compiles to bgActiveBackground for a
 * MutableState<LightColorScheme> and to bgBackground for a MutableState<DarkColorScheme>. A state
 * declared with a wider type argument matches neither.
 */
@get:JvmName("bgActiveBackground") val MutableState<LightColorScheme>.background: ServiceHandle get() = value.`background$delegate`
@get:JvmName("bgActiveOnBackground") val MutableState<LightColorScheme>.onBackground: ServiceHandle get() = value.`onBackground$delegate`
@get:JvmName("bgActiveSurface") val MutableState<LightColorScheme>.surface: ServiceHandle get() = value.`surface$delegate`
@get:JvmName("bgActiveOnSurface") val MutableState<LightColorScheme>.onSurface: ServiceHandle get() = value.`onSurface$delegate`
@get:JvmName("bgActiveSurfaceVariant") val MutableState<LightColorScheme>.surfaceVariant: ServiceHandle get() = value.`surfaceVariant$delegate`
@get:JvmName("bgActiveOnSurfaceVariant") val MutableState<LightColorScheme>.onSurfaceVariant: ServiceHandle get() = value.`onSurfaceVariant$delegate`
@get:JvmName("bgActiveSurfaceTint") val MutableState<LightColorScheme>.surfaceTint: ServiceHandle get() = value.`surfaceTint$delegate`
@get:JvmName("bgActiveInverseSurface") val MutableState<LightColorScheme>.inverseSurface: ServiceHandle get() = value.`inverseSurface$delegate`
@get:JvmName("bgActiveInverseOnSurface") val MutableState<LightColorScheme>.inverseOnSurface: ServiceHandle get() = value.`inverseOnSurface$delegate`
/**
 * Like every getter here, this one hands back the holder itself rather than a colour value, so a
 * caller sees whatever that holder carries at the time it reads from it.
 */
@get:JvmName("bgActiveError") val MutableState<LightColorScheme>.error: ServiceHandle get() = value.`error$delegate`
@get:JvmName("bgActiveOnError") val MutableState<LightColorScheme>.onError: ServiceHandle get() = value.`onError$delegate`
@get:JvmName("bgActiveErrorContainer") val MutableState<LightColorScheme>.errorContainer: ServiceHandle get() = value.`errorContainer$delegate`
@get:JvmName("bgActiveOnErrorContainer") val MutableState<LightColorScheme>.onErrorContainer: ServiceHandle get() = value.`onErrorContainer$delegate`
@get:JvmName("bgActiveOutline") val MutableState<LightColorScheme>.outline: ServiceHandle get() = value.`outline$delegate`
@get:JvmName("bgActiveOutlineVariant") val MutableState<LightColorScheme>.outlineVariant: ServiceHandle get() = value.`outlineVariant$delegate`
@get:JvmName("bgActiveScrim") val MutableState<LightColorScheme>.scrim: ServiceHandle get() = value.`scrim$delegate`
@get:JvmName("bgActiveSurfaceBright") val MutableState<LightColorScheme>.surfaceBright: ServiceHandle get() = value.`surfaceBright$delegate`
@get:JvmName("bgActiveSurfaceDim") val MutableState<LightColorScheme>.surfaceDim: ServiceHandle get() = value.`surfaceDim$delegate`
@get:JvmName("bgActiveSurfaceContainer") val MutableState<LightColorScheme>.surfaceContainer: ServiceHandle get() = value.`surfaceContainer$delegate`
@get:JvmName("bgActiveSurfaceContainerHigh") val MutableState<LightColorScheme>.surfaceContainerHigh: ServiceHandle get() = value.`surfaceContainerHigh$delegate`
@get:JvmName("bgActiveSurfaceContainerHighest") val MutableState<LightColorScheme>.surfaceContainerHighest: ServiceHandle get() = value.`surfaceContainerHighest$delegate`
@get:JvmName("bgActiveSurfaceContainerLow") val MutableState<LightColorScheme>.surfaceContainerLow: ServiceHandle get() = value.`surfaceContainerLow$delegate`
@get:JvmName("bgActiveSurfaceContainerLowest") val MutableState<LightColorScheme>.surfaceContainerLowest: ServiceHandle get() = value.`surfaceContainerLowest$delegate`
/**
 * The fixed colours of the light scheme end at tertiaryFixed. Each one reads the member of the
 * same name with the $delegate suffix, just as the dark block does.
 */
@get:JvmName("bgActivePrimaryFixed") val MutableState<LightColorScheme>.primaryFixed: ServiceHandle get() = value.`primaryFixed$delegate`
@get:JvmName("bgActivePrimaryFixedDim") val MutableState<LightColorScheme>.primaryFixedDim: ServiceHandle get() = value.`primaryFixedDim$delegate`
@get:JvmName("bgActiveOnPrimaryFixed") val MutableState<LightColorScheme>.onPrimaryFixed: ServiceHandle get() = value.`onPrimaryFixed$delegate`
@get:JvmName("bgActiveOnPrimaryFixedVariant") val MutableState<LightColorScheme>.onPrimaryFixedVariant: ServiceHandle get() = value.`onPrimaryFixedVariant$delegate`
@get:JvmName("bgActiveSecondaryFixed") val MutableState<LightColorScheme>.secondaryFixed: ServiceHandle get() = value.`secondaryFixed$delegate`
@get:JvmName("bgActiveSecondaryFixedDim") val MutableState<LightColorScheme>.secondaryFixedDim: ServiceHandle get() = value.`secondaryFixedDim$delegate`
@get:JvmName("bgActiveOnSecondaryFixed") val MutableState<LightColorScheme>.onSecondaryFixed: ServiceHandle get() = value.`onSecondaryFixed$delegate`
@get:JvmName("bgActiveOnSecondaryFixedVariant") val MutableState<LightColorScheme>.onSecondaryFixedVariant: ServiceHandle get() = value.`onSecondaryFixedVariant$delegate`
/**
 * Last getter of the bgActive block; every JvmName in it begins with bgActive, which no other
 * block's prefix shares.
 */
@get:JvmName("bgActiveTertiaryFixed") val MutableState<LightColorScheme>.tertiaryFixed: ServiceHandle get() = value.`tertiaryFixed$delegate`

// graphicStyle: ColorPalette
@get:JvmName("graphicPrimary") val MutableState<ColorPalette>.primary: ServiceHandle get() = value.primary
/**
 * ColorPalette exposes its colours as plain properties, so no backticks are needed from here on.
 * graphicPrimary and bgPrimary share the Kotlin name primary and are told apart by the receiver's
 * type argument alone.
 */
@get:JvmName("graphicPrimaryVariant") val MutableState<ColorPalette>.primaryVariant: ServiceHandle get() = value.primaryVariant
@get:JvmName("graphicSecondary") val MutableState<ColorPalette>.secondary: ServiceHandle get() = value.secondary
@get:JvmName("graphicSecondaryVariant") val MutableState<ColorPalette>.secondaryVariant: ServiceHandle get() = value.secondaryVariant
@get:JvmName("graphicBackground") val MutableState<ColorPalette>.background: ServiceHandle get() = value.background
@get:JvmName("graphicSurface") val MutableState<ColorPalette>.surface: ServiceHandle get() = value.surface
@get:JvmName("graphicError") val MutableState<ColorPalette>.error: ServiceHandle get() = value.error
@get:JvmName("graphicOnPrimary") val MutableState<ColorPalette>.onPrimary: ServiceHandle get() = value.onPrimary
@get:JvmName("graphicOnSecondary") val MutableState<ColorPalette>.onSecondary: ServiceHandle get() = value.onSecondary
@get:JvmName("graphicOnBackground") val MutableState<ColorPalette>.onBackground: ServiceHandle get() = value.onBackground
@get:JvmName("graphicOnSurface") val MutableState<ColorPalette>.onSurface: ServiceHandle get() = value.onSurface
@get:JvmName("graphicOnError") val MutableState<ColorPalette>.onError: ServiceHandle get() = value.onError
/**
 * outline is also a name on both colour schemes. The graphic prefix gives this one the JVM name
 * graphicOutline, beside bgOutline and bgActiveOutline.
 */
@get:JvmName("graphicOutline") val MutableState<ColorPalette>.outline: ServiceHandle get() = value.outline
@get:JvmName("graphicDivider") val MutableState<ColorPalette>.divider: ServiceHandle get() = value.divider
@get:JvmName("graphicHint") val MutableState<ColorPalette>.hint: ServiceHandle get() = value.hint
@get:JvmName("graphicDisabled") val MutableState<ColorPalette>.disabled: ServiceHandle get() = value.disabled
@get:JvmName("graphicSuccess") val MutableState<ColorPalette>.success: ServiceHandle get() = value.success
@get:JvmName("graphicWarning") val MutableState<ColorPalette>.warning: ServiceHandle get() = value.warning
@get:JvmName("graphicInfo") val MutableState<ColorPalette>.info: ServiceHandle get() = value.info
@get:JvmName("graphicLink") val MutableState<ColorPalette>.link: ServiceHandle get() = value.link
@get:JvmName("graphicHighlight") val MutableState<ColorPalette>.highlight: ServiceHandle get() = value.highlight
@get:JvmName("graphicShadow") val MutableState<ColorPalette>.shadow: ServiceHandle get() = value.shadow
@get:JvmName("graphicOverlay") val MutableState<ColorPalette>.overlay: ServiceHandle get() = value.overlay
@get:JvmName("graphicRipple") val MutableState<ColorPalette>.ripple: ServiceHandle get() = value.ripple
/**
 * iconTint exists on MutableState<ColorPalette> and on MutableState<ComponentColors>.
 * graphicIconTint and graphicActiveIconTint keep the two getters apart on the JVM.
 */
@get:JvmName("graphicIconTint") val MutableState<ColorPalette>.iconTint: ServiceHandle get() = value.iconTint
@get:JvmName("graphicBadge") val MutableState<ColorPalette>.badge: ServiceHandle get() = value.badge
@get:JvmName("graphicChipFill") val MutableState<ColorPalette>.chipFill: ServiceHandle get() = value.chipFill
@get:JvmName("graphicChipText") val MutableState<ColorPalette>.chipText: ServiceHandle get() = value.chipText
@get:JvmName("graphicTabIndicator") val MutableState<ColorPalette>.tabIndicator: ServiceHandle get() = value.tabIndicator
@get:JvmName("graphicTabText") val MutableState<ColorPalette>.tabText: ServiceHandle get() = value.tabText
@get:JvmName("graphicInputBorder") val MutableState<ColorPalette>.inputBorder: ServiceHandle get() = value.inputBorder
@get:JvmName("graphicInputText") val MutableState<ColorPalette>.inputText: ServiceHandle get() = value.inputText
@get:JvmName("graphicCardFill") val MutableState<ColorPalette>.cardFill: ServiceHandle get() = value.cardFill
@get:JvmName("graphicCardBorder") val MutableState<ColorPalette>.cardBorder: ServiceHandle get() = value.cardBorder
@get:JvmName("graphicCardShadow") val MutableState<ColorPalette>.cardShadow: ServiceHandle get() = value.cardShadow
/**
 * scrim is the third getter of that name in the file, after bgScrim and bgActiveScrim. All three
 * resolve in Kotlin by the state's type argument.
 */
@get:JvmName("graphicScrim") val MutableState<ColorPalette>.scrim: ServiceHandle get() = value.scrim

// graphicActiveStyle: ComponentColors
@get:JvmName("graphicActiveEnabledContainer") val MutableState<ComponentColors>.enabledContainer: ServiceHandle get() = value.enabledContainer
/**
 * ComponentColors names each colour by its part together with a state such as enabled, disabled,
 * focused, hovered, pressed, selected or error. Each getter returns one holder and tests no state
 * itself, so choosing among them by the component's state happens wherever they are read.
 */
@get:JvmName("graphicActiveDisabledContainer") val MutableState<ComponentColors>.disabledContainer: ServiceHandle get() = value.disabledContainer
@get:JvmName("graphicActiveEnabledLabel") val MutableState<ComponentColors>.enabledLabel: ServiceHandle get() = value.enabledLabel
@get:JvmName("graphicActiveDisabledLabel") val MutableState<ComponentColors>.disabledLabel: ServiceHandle get() = value.disabledLabel
@get:JvmName("graphicActiveEnabledIcon") val MutableState<ComponentColors>.enabledIcon: ServiceHandle get() = value.enabledIcon
@get:JvmName("graphicActiveDisabledIcon") val MutableState<ComponentColors>.disabledIcon: ServiceHandle get() = value.disabledIcon
@get:JvmName("graphicActiveFocusedContainer") val MutableState<ComponentColors>.focusedContainer: ServiceHandle get() = value.focusedContainer
@get:JvmName("graphicActiveHoveredContainer") val MutableState<ComponentColors>.hoveredContainer: ServiceHandle get() = value.hoveredContainer
@get:JvmName("graphicActivePressedContainer") val MutableState<ComponentColors>.pressedContainer: ServiceHandle get() = value.pressedContainer
@get:JvmName("graphicActiveSelectedContainer") val MutableState<ComponentColors>.selectedContainer: ServiceHandle get() = value.selectedContainer
@get:JvmName("graphicActiveSelectedLabel") val MutableState<ComponentColors>.selectedLabel: ServiceHandle get() = value.selectedLabel
@get:JvmName("graphicActiveSelectedIcon") val MutableState<ComponentColors>.selectedIcon: ServiceHandle get() = value.selectedIcon
/**
 * errorContainer appears on three receivers in the file. bgErrorContainer, bgActiveErrorContainer
 * and graphicActiveErrorContainer are its three JVM names.
 */
@get:JvmName("graphicActiveErrorContainer") val MutableState<ComponentColors>.errorContainer: ServiceHandle get() = value.errorContainer
@get:JvmName("graphicActiveErrorLabel") val MutableState<ComponentColors>.errorLabel: ServiceHandle get() = value.errorLabel
@get:JvmName("graphicActiveErrorIcon") val MutableState<ComponentColors>.errorIcon: ServiceHandle get() = value.errorIcon
@get:JvmName("graphicActiveOutlineColor") val MutableState<ComponentColors>.outlineColor: ServiceHandle get() = value.outlineColor
@get:JvmName("graphicActiveDisabledOutline") val MutableState<ComponentColors>.disabledOutline: ServiceHandle get() = value.disabledOutline
@get:JvmName("graphicActiveShadowColor") val MutableState<ComponentColors>.shadowColor: ServiceHandle get() = value.shadowColor
@get:JvmName("graphicActiveIconTint") val MutableState<ComponentColors>.iconTint: ServiceHandle get() = value.iconTint
@get:JvmName("graphicActiveLabelTint") val MutableState<ComponentColors>.labelTint: ServiceHandle get() = value.labelTint
@get:JvmName("graphicActiveBorderTint") val MutableState<ComponentColors>.borderTint: ServiceHandle get() = value.borderTint
/**
 * Last getter of the graphicActive block; rippleColor is a different name from ColorPalette's
 * ripple, so the two never meet in Kotlin, though each still carries its block's prefix.
 */
@get:JvmName("graphicActiveRippleColor") val MutableState<ComponentColors>.rippleColor: ServiceHandle get() = value.rippleColor

// layerStyle: SurfacePalette
@get:JvmName("layerTone1") val MutableState<SurfacePalette>.tone1: ServiceHandle get() = value.tone1
/**
 * SurfacePalette, AccentPalette and ButtonPalette all use the names tone1, tone2 and so on. The
 * layer, layerActive and text prefixes keep their JVM names apart, and TextPalette's textActive
 * prefix adds a fourth set.
 */
@get:JvmName("layerTone2") val MutableState<SurfacePalette>.tone2: ServiceHandle get() = value.tone2
@get:JvmName("layerTone3") val MutableState<SurfacePalette>.tone3: ServiceHandle get() = value.tone3
@get:JvmName("layerTone4") val MutableState<SurfacePalette>.tone4: ServiceHandle get() = value.tone4
@get:JvmName("layerTone5") val MutableState<SurfacePalette>.tone5: ServiceHandle get() = value.tone5
@get:JvmName("layerTone6") val MutableState<SurfacePalette>.tone6: ServiceHandle get() = value.tone6
@get:JvmName("layerTone7") val MutableState<SurfacePalette>.tone7: ServiceHandle get() = value.tone7
@get:JvmName("layerTone8") val MutableState<SurfacePalette>.tone8: ServiceHandle get() = value.tone8
@get:JvmName("layerTone9") val MutableState<SurfacePalette>.tone9: ServiceHandle get() = value.tone9
@get:JvmName("layerTone10") val MutableState<SurfacePalette>.tone10: ServiceHandle get() = value.tone10
@get:JvmName("layerTone11") val MutableState<SurfacePalette>.tone11: ServiceHandle get() = value.tone11
@get:JvmName("layerTone12") val MutableState<SurfacePalette>.tone12: ServiceHandle get() = value.tone12
@get:JvmName("layerTone13") val MutableState<SurfacePalette>.tone13: ServiceHandle get() = value.tone13
/**
 * tone14 is the highest tone given a getter on MutableState<SurfacePalette>. Asking that receiver
 * for tone15 is not a reference to this block.
 */
@get:JvmName("layerTone14") val MutableState<SurfacePalette>.tone14: ServiceHandle get() = value.tone14

// layerActiveStyle: AccentPalette
@get:JvmName("layerActiveTone1") val MutableState<AccentPalette>.tone1: ServiceHandle get() = value.tone1
/**
 * AccentPalette gets getters for tone1 to tone9 only. Each reads the property of the same name on
 * the palette the state holds at the time of the call.
 */
@get:JvmName("layerActiveTone2") val MutableState<AccentPalette>.tone2: ServiceHandle get() = value.tone2
@get:JvmName("layerActiveTone3") val MutableState<AccentPalette>.tone3: ServiceHandle get() = value.tone3
@get:JvmName("layerActiveTone4") val MutableState<AccentPalette>.tone4: ServiceHandle get() = value.tone4
@get:JvmName("layerActiveTone5") val MutableState<AccentPalette>.tone5: ServiceHandle get() = value.tone5
@get:JvmName("layerActiveTone6") val MutableState<AccentPalette>.tone6: ServiceHandle get() = value.tone6
@get:JvmName("layerActiveTone7") val MutableState<AccentPalette>.tone7: ServiceHandle get() = value.tone7
@get:JvmName("layerActiveTone8") val MutableState<AccentPalette>.tone8: ServiceHandle get() = value.tone8
@get:JvmName("layerActiveTone9") val MutableState<AccentPalette>.tone9: ServiceHandle get() = value.tone9

// textStyle: ButtonPalette
@get:JvmName("textTone1") val MutableState<ButtonPalette>.tone1: ServiceHandle get() = value.tone1
/**
 * ButtonPalette's tones run to tone29 here. tone1, tone22 and tone24 also have Long getters in the
 * last block.
 */
@get:JvmName("textTone2") val MutableState<ButtonPalette>.tone2: ServiceHandle get() = value.tone2
@get:JvmName("textTone3") val MutableState<ButtonPalette>.tone3: ServiceHandle get() = value.tone3
@get:JvmName("textTone4") val MutableState<ButtonPalette>.tone4: ServiceHandle get() = value.tone4
@get:JvmName("textTone5") val MutableState<ButtonPalette>.tone5: ServiceHandle get() = value.tone5
@get:JvmName("textTone6") val MutableState<ButtonPalette>.tone6: ServiceHandle get() = value.tone6
@get:JvmName("textTone7") val MutableState<ButtonPalette>.tone7: ServiceHandle get() = value.tone7
@get:JvmName("textTone8") val MutableState<ButtonPalette>.tone8: ServiceHandle get() = value.tone8
@get:JvmName("textTone9") val MutableState<ButtonPalette>.tone9: ServiceHandle get() = value.tone9
@get:JvmName("textTone10") val MutableState<ButtonPalette>.tone10: ServiceHandle get() = value.tone10
@get:JvmName("textTone11") val MutableState<ButtonPalette>.tone11: ServiceHandle get() = value.tone11
@get:JvmName("textTone12") val MutableState<ButtonPalette>.tone12: ServiceHandle get() = value.tone12
@get:JvmName("textTone13") val MutableState<ButtonPalette>.tone13: ServiceHandle get() = value.tone13
@get:JvmName("textTone14") val MutableState<ButtonPalette>.tone14: ServiceHandle get() = value.tone14
@get:JvmName("textTone15") val MutableState<ButtonPalette>.tone15: ServiceHandle get() = value.tone15
/**
 * With the same names on four palette types, a MutableState of the wrong palette type picks a
 * different getter, or none, without any change at the call site, so the state's declared type
 * decides which palette is read.
 */
@get:JvmName("textTone16") val MutableState<ButtonPalette>.tone16: ServiceHandle get() = value.tone16
@get:JvmName("textTone17") val MutableState<ButtonPalette>.tone17: ServiceHandle get() = value.tone17
@get:JvmName("textTone18") val MutableState<ButtonPalette>.tone18: ServiceHandle get() = value.tone18
@get:JvmName("textTone19") val MutableState<ButtonPalette>.tone19: ServiceHandle get() = value.tone19
@get:JvmName("textTone20") val MutableState<ButtonPalette>.tone20: ServiceHandle get() = value.tone20
@get:JvmName("textTone21") val MutableState<ButtonPalette>.tone21: ServiceHandle get() = value.tone21
@get:JvmName("textTone22") val MutableState<ButtonPalette>.tone22: ServiceHandle get() = value.tone22
@get:JvmName("textTone23") val MutableState<ButtonPalette>.tone23: ServiceHandle get() = value.tone23
@get:JvmName("textTone24") val MutableState<ButtonPalette>.tone24: ServiceHandle get() = value.tone24
@get:JvmName("textTone25") val MutableState<ButtonPalette>.tone25: ServiceHandle get() = value.tone25
@get:JvmName("textTone26") val MutableState<ButtonPalette>.tone26: ServiceHandle get() = value.tone26
@get:JvmName("textTone27") val MutableState<ButtonPalette>.tone27: ServiceHandle get() = value.tone27
@get:JvmName("textTone28") val MutableState<ButtonPalette>.tone28: ServiceHandle get() = value.tone28
/**
 * Last getter of the text block; tone29 is read as a plain property like the rest of
 * ButtonPalette.
 */
@get:JvmName("textTone29") val MutableState<ButtonPalette>.tone29: ServiceHandle get() = value.tone29

// textActiveStyle: TextPalette
@get:JvmName("textActiveTone1") val MutableState<TextPalette>.tone1: ServiceHandle get() = value.tones[0]
/**
 * TextPalette keeps its tones in one indexed collection, so toneN reads tones[N - 1]; tone2 reads
 * tones[1]. Each index is fixed in its getter, so reordering tones changes which colour every
 * getter returns.
 */
@get:JvmName("textActiveTone2") val MutableState<TextPalette>.tone2: ServiceHandle get() = value.tones[1]
@get:JvmName("textActiveTone3") val MutableState<TextPalette>.tone3: ServiceHandle get() = value.tones[2]
@get:JvmName("textActiveTone4") val MutableState<TextPalette>.tone4: ServiceHandle get() = value.tones[3]
@get:JvmName("textActiveTone5") val MutableState<TextPalette>.tone5: ServiceHandle get() = value.tones[4]
@get:JvmName("textActiveTone6") val MutableState<TextPalette>.tone6: ServiceHandle get() = value.tones[5]
@get:JvmName("textActiveTone7") val MutableState<TextPalette>.tone7: ServiceHandle get() = value.tones[6]
@get:JvmName("textActiveTone8") val MutableState<TextPalette>.tone8: ServiceHandle get() = value.tones[7]
/**
 * With the index written into each getter, inserting a tone at the front of tones would move every
 * later getter one colour along; tone9 would then read what tone8 had read.
 */
@get:JvmName("textActiveTone9") val MutableState<TextPalette>.tone9: ServiceHandle get() = value.tones[8]
@get:JvmName("textActiveTone10") val MutableState<TextPalette>.tone10: ServiceHandle get() = value.tones[9]
@get:JvmName("textActiveTone11") val MutableState<TextPalette>.tone11: ServiceHandle get() = value.tones[10]
@get:JvmName("textActiveTone12") val MutableState<TextPalette>.tone12: ServiceHandle get() = value.tones[11]
@get:JvmName("textActiveTone13") val MutableState<TextPalette>.tone13: ServiceHandle get() = value.tones[12]
@get:JvmName("textActiveTone14") val MutableState<TextPalette>.tone14: ServiceHandle get() = value.tones[13]
@get:JvmName("textActiveTone15") val MutableState<TextPalette>.tone15: ServiceHandle get() = value.tones[14]
@get:JvmName("textActiveTone16") val MutableState<TextPalette>.tone16: ServiceHandle get() = value.tones[15]
@get:JvmName("textActiveTone17") val MutableState<TextPalette>.tone17: ServiceHandle get() = value.tones[16]
@get:JvmName("textActiveTone18") val MutableState<TextPalette>.tone18: ServiceHandle get() = value.tones[17]
@get:JvmName("textActiveTone19") val MutableState<TextPalette>.tone19: ServiceHandle get() = value.tones[18]
/**
 * tone20 reads tones[19], so it needs at least 20 entries. The index is only touched when the
 * getter is called, so a shorter tones affects just the getters read past its end.
 */
@get:JvmName("textActiveTone20") val MutableState<TextPalette>.tone20: ServiceHandle get() = value.tones[19]

// the colours copyFrom reads straight from a palette
@get:JvmName("bgOnPrimaryFixedValue") val MutableState<DarkColorScheme>.onPrimaryFixedValue: Long get() = value.getOnPrimaryFixedValue()
/**
 * Unlike every getter above, these return the colour itself as a Long through the palette's getter
 * methods. The number does not follow later changes to the holder or to the state, so it has to be
 * read again to see a new colour.
 */
@get:JvmName("bgPrimaryValue") val MutableState<DarkColorScheme>.primaryValue: Long get() = value.getPrimaryValue()
/**
 * Reads through getSecondaryFixedValue rather than the secondaryFixed holder. The bg prefix keeps
 * this name apart from any Value getter on another receiver.
 */
@get:JvmName("bgSecondaryFixedValue") val MutableState<DarkColorScheme>.secondaryFixedValue: Long get() = value.getSecondaryFixedValue()
/**
 * On the same ColorPalette state, cardFill returns the holder and cardFillValue the Long read
 * through getCardFill. A caller picks one or the other depending on whether it needs the holder or
 * a plain number.
 */
@get:JvmName("graphicCardFillValue") val MutableState<ColorPalette>.cardFillValue: Long get() = value.getCardFill()
/**
 * primaryValue exists for both DarkColorScheme and ColorPalette. The JvmNames bgPrimaryValue and
 * graphicPrimaryValue separate them on the JVM, in the same way the holder getters are separated.
 */
@get:JvmName("graphicPrimaryValue") val MutableState<ColorPalette>.primaryValue: Long get() = value.getPrimary()
/**
 * Reads SurfacePalette's third tone as a Long through getTone3, next to the layer block's tone3
 * getter, which returns the holder.
 */
@get:JvmName("layerTone3Value") val MutableState<SurfacePalette>.tone3Value: Long get() = value.getTone3()
/**
 * textTone1Value and textTone1 share a receiver type but have different Kotlin names, so no clash
 * arises between them. The JvmName still follows the text prefix.
 */
@get:JvmName("textTone1Value") val MutableState<ButtonPalette>.tone1Value: Long get() = value.getTone1()
/**
 * Reads tone22 of ButtonPalette as a Long through getTone22. Like all getters in this block, it
 * reads value again on every call.
 */
@get:JvmName("textTone22Value") val MutableState<ButtonPalette>.tone22Value: Long get() = value.getTone22()
/**
 * Last Long getter; a colour needs a getter here before it can be read as a number through a
 * MutableState<ButtonPalette>, and its JvmName must not match any name already used in the file.
 */
@get:JvmName("textTone24Value") val MutableState<ButtonPalette>.tone24Value: Long get() = value.getTone24()
