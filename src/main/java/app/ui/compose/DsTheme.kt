/*
 * Builds one of two fixed colour sets from ThemeTokens, chosen by night mode, and hands it to
 * composable content through the LocalDsColors composition local. Every composition of DsTheme
 * constructs a fresh ThemeStyles. Only the instance remembered on the first composition is ever
 * provided, and later values reach it through updateFrom. The provider also sets LocalContentColor
 * from one text colour and wraps the content in a MaterialTheme. The palette types are imported
 * under aliases, so each local name, such as ColorPalette, refers to a differently named app.theme
 * type; the DsTheme object's accessors read theme.getColors() rather than LocalDsColors.
 */
package app.ui.compose

import android.content.res.Configuration
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.graphics.Color
import app.theme.LightColorScheme as AccentPalette
import app.theme.AccentPalette as BorderPalette
import app.theme.ComponentColors as ButtonPalette
import app.theme.DarkColorScheme as ColorPalette
import app.theme.SurfacePalette as ComponentColors
import app.theme.TextPalette as IconPalette
import app.theme.ColorPalette as SurfacePalette
import app.theme.ButtonPalette as TextPalette
import app.theme.ThemeStyles
import designsystem.ThemeTokens
import app.theme.copyFrom as updateFrom

/**
 * The default factory calls error(), so reading LocalDsColors.current anywhere outside a DsTheme
 * provider throws IllegalStateException instead of falling back to some colour set; because it is
 * a static local, the provider below supplies the value to the whole content subtree.
 */
val LocalDsColors = staticCompositionLocalOf<ThemeStyles> { error("No DsColors provided") }

/**
 * Design system theme wrapper.
 *
 * Builds the dark or light [ThemeStyles] from [ThemeTokens] and provides them through
 * [LocalDsColors] inside a [MaterialTheme]. When [darkTheme] is not given, it follows the
 * night mode of the current configuration.
 */
@Composable
fun DsTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // This whole set of constructor calls runs again on every recomposition, since nothing here is
    // remembered. With the default darkTheme, a uiMode of 0x21 masked with UI_MODE_NIGHT_MASK
    // (0x30) gives 0x20, which equals UI_MODE_NIGHT_YES, so the dark branch is taken; 0x11 gives
    // 0x10 and selects the light branch.
    val styles = if (darkTheme) {
        // All arguments are positional, so each token lands in the constructor parameter at its
        // index. ColorPalette takes 46 tokens, AccentPalette 45, SurfacePalette 36, ButtonPalette
        // 22, ComponentColors 14, BorderPalette 9, TextPalette 29 and IconPalette 20. The trailing
        // Boolean becomes the isDark value that the copy below reads back. Inserting or dropping a
        // token shifts every later colour by one slot.
        ThemeStyles(
            ColorPalette(
                ThemeTokens.Color82, ThemeTokens.Color82, ThemeTokens.Color77, ThemeTokens.Color75,
                ThemeTokens.Color25, ThemeTokens.Color25, ThemeTokens.Color20, ThemeTokens.Color18,
                ThemeTokens.Color1, ThemeTokens.Color68, ThemeTokens.Color62, ThemeTokens.Color62,
                ThemeTokens.Color59, ThemeTokens.Color59, ThemeTokens.Color82, ThemeTokens.Color82,
                ThemeTokens.Color77, ThemeTokens.Color75, ThemeTokens.Color9, ThemeTokens.Color9,
                ThemeTokens.Color4, ThemeTokens.Color3, ThemeTokens.Color90, ThemeTokens.Color90,
                ThemeTokens.Color86, ThemeTokens.Color84, ThemeTokens.Color71, ThemeTokens.Color71,
                ThemeTokens.Color66, ThemeTokens.Color64, ThemeTokens.Color57, ThemeTokens.Color57,
                ThemeTokens.Color52, ThemeTokens.Color51, ThemeTokens.Color14, ThemeTokens.Color43,
                ThemeTokens.Color99, ThemeTokens.Color16, ThemeTokens.Color49, ThemeTokens.Color43,
                ThemeTokens.Color99, ThemeTokens.Color16, ThemeTokens.Color108, ThemeTokens.Color108,
                ThemeTokens.Color103, ThemeTokens.Color102,
            ),
            AccentPalette(
                ThemeTokens.Color81, ThemeTokens.Color83, ThemeTokens.Color78, ThemeTokens.Color76,
                ThemeTokens.Color24, ThemeTokens.Color26, ThemeTokens.Color21, ThemeTokens.Color19,
                ThemeTokens.Color0, ThemeTokens.Color61, ThemeTokens.Color63, ThemeTokens.Color60,
                ThemeTokens.Color60, ThemeTokens.Color81, ThemeTokens.Color83, ThemeTokens.Color78,
                ThemeTokens.Color76, ThemeTokens.Color8, ThemeTokens.Color12, ThemeTokens.Color6,
                ThemeTokens.Color5, ThemeTokens.Color89, ThemeTokens.Color91, ThemeTokens.Color87,
                ThemeTokens.Color85, ThemeTokens.Color70, ThemeTokens.Color72, ThemeTokens.Color67,
                ThemeTokens.Color65, ThemeTokens.Color56, ThemeTokens.Color58, ThemeTokens.Color54,
                ThemeTokens.Color53, ThemeTokens.Color38, ThemeTokens.Color45, ThemeTokens.Color95,
                ThemeTokens.Color31, ThemeTokens.Color48, ThemeTokens.Color46, ThemeTokens.Color95,
                ThemeTokens.Color17, ThemeTokens.Color107, ThemeTokens.Color110, ThemeTokens.Color104,
                ThemeTokens.Color104,
            ),
            SurfacePalette(
                ThemeTokens.Color80, ThemeTokens.Color82, ThemeTokens.Color23, ThemeTokens.Color25,
                ThemeTokens.Color62, ThemeTokens.Color62, ThemeTokens.Color99, ThemeTokens.Color28,
                ThemeTokens.Color80, ThemeTokens.Color82, ThemeTokens.Color7, ThemeTokens.Color9,
                ThemeTokens.Color93, ThemeTokens.Color14, ThemeTokens.Color88, ThemeTokens.Color90,
                ThemeTokens.Color69, ThemeTokens.Color71, ThemeTokens.Color95, ThemeTokens.Color30,
                ThemeTokens.Color57, ThemeTokens.Color57, ThemeTokens.Color52, ThemeTokens.Color43,
                ThemeTokens.Color14, ThemeTokens.Color40, ThemeTokens.Color39, ThemeTokens.Color96,
                ThemeTokens.Color109, ThemeTokens.Color109, ThemeTokens.Color100, ThemeTokens.Color33,
                ThemeTokens.Color97, ThemeTokens.Color32, ThemeTokens.Color105, ThemeTokens.Color109,
            ),
            ButtonPalette(
                ThemeTokens.Color80, ThemeTokens.Color83, ThemeTokens.Color23, ThemeTokens.Color26,
                ThemeTokens.Color62, ThemeTokens.Color63, ThemeTokens.Color80, ThemeTokens.Color83,
                ThemeTokens.Color7, ThemeTokens.Color11, ThemeTokens.Color88, ThemeTokens.Color91,
                ThemeTokens.Color69, ThemeTokens.Color72, ThemeTokens.Color55, ThemeTokens.Color58,
                ThemeTokens.Color43, ThemeTokens.Color14, ThemeTokens.Color110, ThemeTokens.Color106,
                ThemeTokens.Color105, ThemeTokens.Color110,
            ),
            ComponentColors(
                ThemeTokens.Color14, ThemeTokens.Color43, ThemeTokens.Color50, ThemeTokens.Color93,
                ThemeTokens.Color49, ThemeTokens.Color93, ThemeTokens.Color48, ThemeTokens.Color93,
                ThemeTokens.Color15, ThemeTokens.Color42, ThemeTokens.Color41, ThemeTokens.Color16,
                ThemeTokens.Color94, ThemeTokens.Color16,
            ),
            BorderPalette(
                ThemeTokens.Color14, ThemeTokens.Color49, ThemeTokens.Color45, ThemeTokens.Color48,
                ThemeTokens.Color45, ThemeTokens.Color47, ThemeTokens.Color45, ThemeTokens.Color96,
                ThemeTokens.Color31,
            ),
            TextPalette(
                ThemeTokens.Color80, ThemeTokens.Color82, ThemeTokens.Color23, ThemeTokens.Color25,
                ThemeTokens.Color62, ThemeTokens.Color62, ThemeTokens.Color74, ThemeTokens.Color80,
                ThemeTokens.Color82, ThemeTokens.Color7, ThemeTokens.Color10, ThemeTokens.Color88,
                ThemeTokens.Color90, ThemeTokens.Color69, ThemeTokens.Color71, ThemeTokens.Color36,
                ThemeTokens.Color37, ThemeTokens.Color55, ThemeTokens.Color57, ThemeTokens.Color43,
                ThemeTokens.Color14, ThemeTokens.Color43, ThemeTokens.Color14, ThemeTokens.Color101,
                ThemeTokens.Color33, ThemeTokens.Color98, ThemeTokens.Color32, ThemeTokens.Color105,
                ThemeTokens.Color110,
            ),
            IconPalette(
                ThemeTokens.Color80, ThemeTokens.Color73, ThemeTokens.Color22, ThemeTokens.Color27,
                ThemeTokens.Color62, ThemeTokens.Color63, ThemeTokens.Color80, ThemeTokens.Color73,
                ThemeTokens.Color7, ThemeTokens.Color13, ThemeTokens.Color88, ThemeTokens.Color92,
                ThemeTokens.Color69, ThemeTokens.Color72, ThemeTokens.Color55, ThemeTokens.Color58,
                ThemeTokens.Color43, ThemeTokens.Color14, ThemeTokens.Color105, ThemeTokens.Color111,
            ),
            true,
        )
    } else {
        // Many slots hold the same tokens as the dark branch with neighbouring pairs swapped; the
        // third and fourth ColorPalette arguments are Color77, Color75 when dark and Color75,
        // Color77 here. Not every slot follows that pattern: the ninth AccentPalette argument is
        // Color0 when dark and Color2 here, and the first BorderPalette argument is Color14 versus
        // Color44. An edit to one branch therefore needs its matching slot in the other branch
        // checked by hand.
        ThemeStyles(
            ColorPalette(
                ThemeTokens.Color82, ThemeTokens.Color82, ThemeTokens.Color75, ThemeTokens.Color77,
                ThemeTokens.Color25, ThemeTokens.Color25, ThemeTokens.Color18, ThemeTokens.Color20,
                ThemeTokens.Color1, ThemeTokens.Color68, ThemeTokens.Color62, ThemeTokens.Color62,
                ThemeTokens.Color59, ThemeTokens.Color59, ThemeTokens.Color82, ThemeTokens.Color82,
                ThemeTokens.Color75, ThemeTokens.Color77, ThemeTokens.Color9, ThemeTokens.Color9,
                ThemeTokens.Color3, ThemeTokens.Color4, ThemeTokens.Color90, ThemeTokens.Color90,
                ThemeTokens.Color84, ThemeTokens.Color86, ThemeTokens.Color71, ThemeTokens.Color71,
                ThemeTokens.Color64, ThemeTokens.Color66, ThemeTokens.Color57, ThemeTokens.Color57,
                ThemeTokens.Color51, ThemeTokens.Color52, ThemeTokens.Color43, ThemeTokens.Color14,
                ThemeTokens.Color16, ThemeTokens.Color99, ThemeTokens.Color43, ThemeTokens.Color49,
                ThemeTokens.Color16, ThemeTokens.Color99, ThemeTokens.Color108, ThemeTokens.Color108,
                ThemeTokens.Color102, ThemeTokens.Color103,
            ),
            AccentPalette(
                ThemeTokens.Color83, ThemeTokens.Color81, ThemeTokens.Color76, ThemeTokens.Color78,
                ThemeTokens.Color26, ThemeTokens.Color24, ThemeTokens.Color19, ThemeTokens.Color21,
                ThemeTokens.Color2, ThemeTokens.Color63, ThemeTokens.Color61, ThemeTokens.Color60,
                ThemeTokens.Color60, ThemeTokens.Color83, ThemeTokens.Color81, ThemeTokens.Color76,
                ThemeTokens.Color78, ThemeTokens.Color12, ThemeTokens.Color8, ThemeTokens.Color5,
                ThemeTokens.Color6, ThemeTokens.Color91, ThemeTokens.Color89, ThemeTokens.Color85,
                ThemeTokens.Color87, ThemeTokens.Color72, ThemeTokens.Color70, ThemeTokens.Color65,
                ThemeTokens.Color67, ThemeTokens.Color58, ThemeTokens.Color56, ThemeTokens.Color53,
                ThemeTokens.Color54, ThemeTokens.Color45, ThemeTokens.Color38, ThemeTokens.Color31,
                ThemeTokens.Color95, ThemeTokens.Color46, ThemeTokens.Color48, ThemeTokens.Color17,
                ThemeTokens.Color95, ThemeTokens.Color110, ThemeTokens.Color107, ThemeTokens.Color104,
                ThemeTokens.Color104,
            ),
            SurfacePalette(
                ThemeTokens.Color82, ThemeTokens.Color80, ThemeTokens.Color25, ThemeTokens.Color23,
                ThemeTokens.Color62, ThemeTokens.Color62, ThemeTokens.Color28, ThemeTokens.Color99,
                ThemeTokens.Color82, ThemeTokens.Color80, ThemeTokens.Color9, ThemeTokens.Color7,
                ThemeTokens.Color14, ThemeTokens.Color93, ThemeTokens.Color90, ThemeTokens.Color88,
                ThemeTokens.Color71, ThemeTokens.Color69, ThemeTokens.Color30, ThemeTokens.Color95,
                ThemeTokens.Color57, ThemeTokens.Color55, ThemeTokens.Color51, ThemeTokens.Color14,
                ThemeTokens.Color43, ThemeTokens.Color39, ThemeTokens.Color40, ThemeTokens.Color29,
                ThemeTokens.Color109, ThemeTokens.Color109, ThemeTokens.Color33, ThemeTokens.Color100,
                ThemeTokens.Color32, ThemeTokens.Color97, ThemeTokens.Color109, ThemeTokens.Color105,
            ),
            ButtonPalette(
                ThemeTokens.Color83, ThemeTokens.Color80, ThemeTokens.Color26, ThemeTokens.Color23,
                ThemeTokens.Color63, ThemeTokens.Color62, ThemeTokens.Color83, ThemeTokens.Color80,
                ThemeTokens.Color11, ThemeTokens.Color7, ThemeTokens.Color91, ThemeTokens.Color88,
                ThemeTokens.Color72, ThemeTokens.Color69, ThemeTokens.Color58, ThemeTokens.Color55,
                ThemeTokens.Color14, ThemeTokens.Color43, ThemeTokens.Color106, ThemeTokens.Color110,
                ThemeTokens.Color110, ThemeTokens.Color105,
            ),
            ComponentColors(
                ThemeTokens.Color43, ThemeTokens.Color14, ThemeTokens.Color93, ThemeTokens.Color50,
                ThemeTokens.Color93, ThemeTokens.Color49, ThemeTokens.Color93, ThemeTokens.Color48,
                ThemeTokens.Color42, ThemeTokens.Color15, ThemeTokens.Color16, ThemeTokens.Color41,
                ThemeTokens.Color16, ThemeTokens.Color94,
            ),
            BorderPalette(
                ThemeTokens.Color44, ThemeTokens.Color45, ThemeTokens.Color49, ThemeTokens.Color45,
                ThemeTokens.Color48, ThemeTokens.Color45, ThemeTokens.Color47, ThemeTokens.Color31,
                ThemeTokens.Color96,
            ),
            TextPalette(
                ThemeTokens.Color82, ThemeTokens.Color80, ThemeTokens.Color25, ThemeTokens.Color23,
                ThemeTokens.Color62, ThemeTokens.Color62, ThemeTokens.Color79, ThemeTokens.Color82,
                ThemeTokens.Color80, ThemeTokens.Color10, ThemeTokens.Color7, ThemeTokens.Color90,
                ThemeTokens.Color88, ThemeTokens.Color71, ThemeTokens.Color69, ThemeTokens.Color34,
                ThemeTokens.Color35, ThemeTokens.Color57, ThemeTokens.Color55, ThemeTokens.Color14,
                ThemeTokens.Color43, ThemeTokens.Color14, ThemeTokens.Color43, ThemeTokens.Color33,
                ThemeTokens.Color101, ThemeTokens.Color32, ThemeTokens.Color98, ThemeTokens.Color110,
                ThemeTokens.Color105,
            ),
            IconPalette(
                ThemeTokens.Color73, ThemeTokens.Color80, ThemeTokens.Color27, ThemeTokens.Color22,
                ThemeTokens.Color63, ThemeTokens.Color62, ThemeTokens.Color73, ThemeTokens.Color80,
                ThemeTokens.Color13, ThemeTokens.Color7, ThemeTokens.Color92, ThemeTokens.Color88,
                ThemeTokens.Color72, ThemeTokens.Color69, ThemeTokens.Color58, ThemeTokens.Color55,
                ThemeTokens.Color14, ThemeTokens.Color43, ThemeTokens.Color111, ThemeTokens.Color105,
            ),
            false,
        )
    }

    // A copy is taken once and then kept in sync with the current styles
    val rememberedStyles = remember {
        // remember has no keys, so this block runs only on the first composition and builds its
        // palettes from whichever branch was taken then. A later flip of darkTheme does not rerun
        // it; from then on, the only call that touches rememberedStyles is updateFrom.
        val colors = styles.colors
        // Passes color0 through color45 back in index order, which relies on the constructor's
        // parameter order matching the property numbering. A property added to this type must be
        // added here at the same position.
        val colorsCopy = ColorPalette(
            colors.color0, colors.color1, colors.color2, colors.color3, colors.color4, colors.color5,
            colors.color6, colors.color7, colors.color8, colors.color9, colors.color10, colors.color11,
            colors.color12, colors.color13, colors.color14, colors.color15, colors.color16, colors.color17,
            colors.color18, colors.color19, colors.color20, colors.color21, colors.color22, colors.color23,
            colors.color24, colors.color25, colors.color26, colors.color27, colors.color28, colors.color29,
            colors.color30, colors.color31, colors.color32, colors.color33, colors.color34, colors.color35,
            colors.color36, colors.color37, colors.color38, colors.color39, colors.color40, colors.color41,
            colors.color42, colors.color43, colors.color44, colors.color45,
        )
        // Same positional rebuild, accent0 through accent44, matching the 45 tokens given in each
        // branch.
        val accent = styles.accent
        val accentCopy = AccentPalette(
            accent.accent0, accent.accent1, accent.accent2, accent.accent3, accent.accent4, accent.accent5,
            accent.accent6, accent.accent7, accent.accent8, accent.accent9, accent.accent10, accent.accent11,
            accent.accent12, accent.accent13, accent.accent14, accent.accent15, accent.accent16, accent.accent17,
            accent.accent18, accent.accent19, accent.accent20, accent.accent21, accent.accent22, accent.accent23,
            accent.accent24, accent.accent25, accent.accent26, accent.accent27, accent.accent28, accent.accent29,
            accent.accent30, accent.accent31, accent.accent32, accent.accent33, accent.accent34, accent.accent35,
            accent.accent36, accent.accent37, accent.accent38, accent.accent39, accent.accent40, accent.accent41,
            accent.accent42, accent.accent43, accent.accent44,
        )
        // surface0 through surface35 rebuilt in order; 36 values, the same count as each branch
        // passes.
        val surface = styles.surface
        val surfaceCopy = SurfacePalette(
            surface.surface0, surface.surface1, surface.surface2, surface.surface3, surface.surface4,
            surface.surface5, surface.surface6, surface.surface7, surface.surface8, surface.surface9,
            surface.surface10, surface.surface11, surface.surface12, surface.surface13, surface.surface14,
            surface.surface15, surface.surface16, surface.surface17, surface.surface18, surface.surface19,
            surface.surface20, surface.surface21, surface.surface22, surface.surface23, surface.surface24,
            surface.surface25, surface.surface26, surface.surface27, surface.surface28, surface.surface29,
            surface.surface30, surface.surface31, surface.surface32, surface.surface33, surface.surface34,
            surface.surface35,
        )
        // button0 through button21 rebuilt in order, matching the 22 tokens per branch.
        val button = styles.button
        val buttonCopy = ButtonPalette(
            button.button0, button.button1, button.button2, button.button3, button.button4, button.button5,
            button.button6, button.button7, button.button8, button.button9, button.button10, button.button11,
            button.button12, button.button13, button.button14, button.button15, button.button16, button.button17,
            button.button18, button.button19, button.button20, button.button21,
        )
        // component0 through component13 rebuilt in order, 14 values as in each branch.
        val components = styles.components
        val componentsCopy = ComponentColors(
            components.component0, components.component1, components.component2, components.component3,
            components.component4, components.component5, components.component6, components.component7,
            components.component8, components.component9, components.component10, components.component11,
            components.component12, components.component13,
        )
        // border0 through border8 rebuilt in order, 9 values as in each branch.
        val border = styles.border
        val borderCopy = BorderPalette(
            border.border0, border.border1, border.border2, border.border3, border.border4, border.border5,
            border.border6, border.border7, border.border8,
        )
        // text0 through text28 rebuilt in order, 29 values; text21 is the slot later fed to
        // LocalContentColor.
        val text = styles.text
        val textCopy = TextPalette(
            text.text0, text.text1, text.text2, text.text3, text.text4, text.text5, text.text6, text.text7,
            text.text8, text.text9, text.text10, text.text11, text.text12, text.text13, text.text14,
            text.text15, text.text16, text.text17, text.text18, text.text19, text.text20, text.text21,
            text.text22, text.text23, text.text24, text.text25, text.text26, text.text27, text.text28,
        )
        // icon0 through icon19 rebuilt in order, 20 values as in each branch.
        val icon = styles.icon
        val iconCopy = IconPalette(
            icon.icon0, icon.icon1, icon.icon2, icon.icon3, icon.icon4, icon.icon5, icon.icon6, icon.icon7,
            icon.icon8, icon.icon9, icon.icon10, icon.icon11, icon.icon12, icon.icon13, icon.icon14,
            icon.icon15, icon.icon16, icon.icon17, icon.icon18, icon.icon19,
        )
        // Produces a new ThemeStyles object that is distinct from the first composition's styles.
        // The same eight-palettes-then-isDark order is used as in the branches above.
        ThemeStyles(
            colorsCopy,
            accentCopy,
            surfaceCopy,
            buttonCopy,
            componentsCopy,
            borderCopy,
            textCopy,
            iconCopy,
            styles.isDark,
        )
    }
    // Runs on every composition, including the first, when both objects hold equal values. Any
    // change in styles after the first composition reaches readers of LocalDsColors only through
    // this call, because the provided object is always rememberedStyles.
    rememberedStyles.updateFrom(styles)

    // MaterialTheme is called without arguments, so Material components inside keep whatever
    // Material colour scheme is already in scope, or the library default if none is. The colours
    // built here reach content only through the two locals provided below.
    MaterialTheme {
        // text21 is read from the remembered instance once per composition, converted with
        // toULong, and passed to Color's ULong constructor. That constructor treats the bits as an
        // already packed Compose colour value, not as an ARGB Int.
        CompositionLocalProvider(
            LocalDsColors provides rememberedStyles,
            LocalContentColor provides Color(rememberedStyles.text.text21.toULong()),
        ) {
            // Runs the caller's UI with both locals in scope, so any nested read of
            // LocalDsColors.current returns the same rememberedStyles instance.
            content()
        }
    }
}

/** The theme's colours by role, as a screen under [DsTheme] reads them (DsTheme.palette(), DsTheme.colors()). */
object DsTheme {
    /**
     * A plain holder with no equality or copy members, since it is not a data class; palette()
     * fills base from the neutralPressed colour.
     */
    class Palette(val accent: Color, val base: Color)

    /**
     * Wraps a theme.ScreenColors, and each text() call allocates a new Text over that same object.
     */
    class Colors(private val colors: theme.ScreenColors) {
        fun text(): Text = Text(colors)
    }

    class Text(private val colors: theme.ScreenColors) {
        /**
         * Returns the wrapped colours' onNeutral value as it is at call time; nothing is cached
         * here.
         */
        fun primary(): Color = colors.onNeutral
    }

    /**
     * Must be called from composition. It builds a new Palette from theme.getColors() on every
     * call and takes nothing from LocalDsColors or the palettes built in DsTheme above.
     */
    @Composable
    fun palette(): Palette = theme.getColors().let { Palette(it.accent, it.neutralPressed) }

    /**
     * Also composable-only; wraps the result of theme.getColors() without copying any values out
     * of it.
     */
    @Composable
    fun colors(): Colors = Colors(theme.getColors())
}
