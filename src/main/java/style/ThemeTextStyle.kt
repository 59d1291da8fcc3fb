package style

import androidx.compose.ui.text.TextStyle

/** A text style of the theme's shared TextStyles: the Compose style it was made from. */
class ThemeTextStyle(@JvmField val textStyle: TextStyle)
