package spannable

import android.text.SpannedString

/** The same rich text as [text.TextValue], under the name that these files import. */
typealias TextValue = text.TextValue

fun CharSequence.toTextValue(): TextValue = SpannedString(this)
