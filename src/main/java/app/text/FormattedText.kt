package app.text

import android.text.SpannedString
import text.TextValue

/** Text of the sign-in service's pages shown as rich text. */
fun toFormattedText(text: CharSequence): TextValue = SpannedString(text)
