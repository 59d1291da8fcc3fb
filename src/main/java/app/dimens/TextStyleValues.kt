package app.dimens

import androidx.compose.ui.text.style.TextAlign
import app.ui.compose.typography

/** The compact text styles (from the theme's typography) and the default size that TextStyles and DefaultSizes read. */
object TextStyleValues {
    @JvmField val compact300XSmall = typography.compact300XSmall
    @JvmField val compact400Small = typography.compact400Small
    @JvmField val compact500Medium = typography.compact500Medium
    @JvmField val compactControl400Small = typography.compactControl400Small
    @JvmField val compactControl500Medium = typography.compactControl500Medium
    @JvmField val compact500MediumCenter = compact500Medium.copy(textAlign = TextAlign.Center)
    @JvmField val compactControl500MediumCenter = compactControl500Medium.copy(textAlign = TextAlign.Center)
    const val size = 16f
}
