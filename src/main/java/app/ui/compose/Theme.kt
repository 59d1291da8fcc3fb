package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.dimens.DefaultSizes
import app.dimens.TextStyles
import app.theme.ComponentStyles
import app.theme.Spacing
import app.theme.ThemeStyles
import app.theme.Typography
import ru.renlero.flex.R

/**
 * Holds shared theme objects and builds colors and typography. The four fields below are single
 * instances created at class load and shared by all callers; go by each field's type rather than
 * its name.
 */
@JvmField
val colorPalette = ComponentStyles()
@JvmField
val elevations = Spacing()
@JvmField
val radii = TextStyles()
@JvmField
val spacing = DefaultSizes()

/** The styles that DsTheme provides; read outside DsTheme it throws, as LocalDsColors does. */
val colors: ThemeStyles
    @Composable
    @ReadOnlyComposable
    get() = LocalDsColors.current

/** [colors] as Java-style callers ask for it (the JVM name of [colors]'s getter is taken). */
@Composable
@ReadOnlyComposable
@JvmName("colorsOfTheme")
fun getColors(): ThemeStyles = colors

/** The corner shapes of the screens' blocks (Material 3's, which DsTheme leaves as they are). */
@Composable
@ReadOnlyComposable
fun getShapes(): Shapes = MaterialTheme.shapes

/** [typography] as Java-style callers ask for it. */
@JvmName("typographyOfTheme")
fun getTypography(): Typography = typography

/**
 * Builds all 43 text styles from scratch on every call, including new font-family objects;
 * nothing is cached. Four faces come from R.font: regular, medium, bold and medium italic.
 */
val typography: Typography
    get() = Typography(
        // In all 43 styles line height exceeds font size. The gap is at least 2 (12 over 14 in
        // style20, 16 over 18 in style34) and at most 8 (80 over 88 in style42).
        body300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        body400Large = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        // Style3 has exactly the values of style2 but fills its own Typography slot, so either can
        // change without touching the other.
        body400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        body500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.2.sp,
        ),
        body500Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 16.sp,
            lineHeight = 22.sp,
            letterSpacing = 0.2.sp,
        ),
        body600Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 20.sp,
            lineHeight = 26.sp,
            letterSpacing = 0.2.sp,
        ),
        // This is the smallest size, 10, yet it is bold with 0.4 spacing, while the other small
        // styles mostly use 0.2.
        bodyAccent250Caption = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 10.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.4.sp,
        ),
        bodyAccent300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyAccent400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyAccent500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyControl300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyControl400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyControl500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.2.sp,
        ),
        bodyControl600Large = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 18.sp,
            lineHeight = 26.sp,
            letterSpacing = 0.4.sp,
        ),
        bodyControl700XLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 20.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.4.sp,
        ),
        // Styles 16 to 18 repeat the medium 12/16, 14/20 and 16/24 of styles 11 to 13, but with
        // zero spacing.
        bodyNumeric300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
        ),
        bodyNumeric400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodyNumeric500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
        ),
        bodyPromo300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        // Styles 20 to 28 use tighter line heights, 2 to 4 over the size, for example 12/14, 14/16
        // and 16/20.
        compact300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 12.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.2.sp,
        ),
        compact400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 14.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        compact500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_regular)),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        compactControl300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 12.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.2.sp,
        ),
        compactControl400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 14.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.2.sp,
        ),
        compactControl500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        headline300XSmall = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 14.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.4.sp,
        ),
        headline400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        headline500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.4.sp,
        ),
        headline500XMedium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 20.sp,
            lineHeight = 26.sp,
            letterSpacing = 0.4.sp,
        ),
        headline600Large = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 24.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.4.sp,
        ),
        headline600Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 24.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.4.sp,
        ),
        headline700XLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 27.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.4.sp,
        ),
        headline800XXLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 32.sp,
            lineHeight = 36.sp,
            letterSpacing = 0.4.sp,
        ),
        headlineCompact400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 16.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.2.sp,
        ),
        // Styles 35 and 36 repeat bold 27/32 and 32/36 of styles 32 and 33, but with zero spacing.
        headlineNumeric700XLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 27.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
        ),
        headlineNumeric800XXLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_bold)),
            fontSize = 32.sp,
            lineHeight = 36.sp,
            letterSpacing = 0.sp,
        ),
        headlinePromo400Small = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp,
        ),
        headlinePromo500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.4.sp,
        ),
        // The display sizes take wider spacing: 0.5 at sizes 56 and 64 and 0.6 at size 80, against
        // 0.2 or 0.4 everywhere else.
        keyPromo500Medium = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 56.sp,
            lineHeight = 64.sp,
            letterSpacing = 0.5.sp,
        ),
        keyPromo600Large = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 64.sp,
            lineHeight = 72.sp,
            letterSpacing = 0.5.sp,
        ),
        keyPromo600XLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 64.sp,
            lineHeight = 72.sp,
            letterSpacing = 0.5.sp,
        ),
        keyPromo700Large = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium)),
            fontSize = 80.sp,
            lineHeight = 88.sp,
            letterSpacing = 0.6.sp,
        ),
        keyPromo700XLarge = TextStyle(
            fontFamily = FontFamily(Font(R.font.gt_eesti_pro_display_medium_italic)),
            fontSize = 80.sp,
            lineHeight = 88.sp,
            letterSpacing = 0.6.sp,
        ),
    )
