package theme

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes

/** [base] with [themeRes] applied on top, for views built in code with a given style. */
class ThemedContext(@StyleRes themeRes: Int, base: Context) : ContextThemeWrapper(base, themeRes)
