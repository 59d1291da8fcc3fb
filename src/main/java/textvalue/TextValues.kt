package textvalue

import android.text.SpannableString

/** Text for the sign-in host's views: [from] gives text that takes spans, [wrap] hands it on as the text of a text atom. */
object TextValues {
    fun from(text: CharSequence): SpannableString = SpannableString(text)

    fun wrap(text: CharSequence): CharSequence = text
}
