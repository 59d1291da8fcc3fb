package style

import androidx.compose.ui.text.TextStyle

/** Makes the theme's text styles from the Compose styles of TextStyleValues. */
object TextStyleFactory {
    @JvmStatic
    fun create(style: TextStyle): ThemeTextStyle = ThemeTextStyle(style)
}
