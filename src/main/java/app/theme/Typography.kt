package app.theme

import androidx.compose.ui.text.TextStyle

class Typography(
    @JvmField val body300XSmall: TextStyle,
    body400Large: TextStyle,
    @JvmField val body400Small: TextStyle,
    @JvmField val body500Medium: TextStyle,
    body500Small: TextStyle,
    body600Medium: TextStyle,
    bodyAccent250Caption: TextStyle,
    bodyAccent300XSmall: TextStyle,
    bodyAccent400Small: TextStyle,
    bodyAccent500Medium: TextStyle,
    bodyControl300XSmall: TextStyle,
    bodyControl400Small: TextStyle,
    bodyControl500Medium: TextStyle,
    bodyControl600Large: TextStyle,
    bodyControl700XLarge: TextStyle,
    bodyNumeric300XSmall: TextStyle,
    bodyNumeric400Small: TextStyle,
    bodyNumeric500Medium: TextStyle,
    bodyPromo300XSmall: TextStyle,
    @JvmField val compact300XSmall: TextStyle,
    @JvmField val compact400Small: TextStyle,
    @JvmField val compact500Medium: TextStyle,
    compactControl300XSmall: TextStyle,
    @JvmField val compactControl400Small: TextStyle,
    @JvmField val compactControl500Medium: TextStyle,
    headline300XSmall: TextStyle,
    headline400Small: TextStyle,
    headline500Medium: TextStyle,
    headline500XMedium: TextStyle,
    headline600Large: TextStyle,
    headline600Medium: TextStyle,
    @JvmField val headline700XLarge: TextStyle,
    headline800XXLarge: TextStyle,
    headlineCompact400Small: TextStyle,
    headlineNumeric700XLarge: TextStyle,
    headlineNumeric800XXLarge: TextStyle,
    headlinePromo400Small: TextStyle,
    headlinePromo500Medium: TextStyle,
    keyPromo500Medium: TextStyle,
    keyPromo600Large: TextStyle,
    keyPromo600XLarge: TextStyle,
    keyPromo700Large: TextStyle,
    keyPromo700XLarge: TextStyle,
) {
    /** Body text and its compact form: the two styles DsText's default preset lays. */
    val body: TextStyle get() = body400Small
    val caption: TextStyle get() = body300XSmall

    /*
     * Screen titles and subtitles, each with the compact style a DsText preset falls back to.
     * Nothing in the code says which of the 43 styles they are: the largest headline and medium
     * body for the full forms, the compact styles of the same sizes for the compact ones.
     */
    val title: TextStyle get() = headline700XLarge
    val titleCompact: TextStyle get() = compact500Medium
    val subtitle: TextStyle get() = body500Medium
    val subtitleCompact: TextStyle get() = compact400Small
}
