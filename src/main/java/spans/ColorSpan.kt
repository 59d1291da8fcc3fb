package spans

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** The colour of an HTML <font color>; a colour that doesn't parse leaves the text black. */
class ColorSpan(val colorName: String) :
    ForegroundColorSpan(runCatching { Color.parseColor(colorName) }.getOrDefault(Color.BLACK))
