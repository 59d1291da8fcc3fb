package text

import android.text.Spanned

/** Rich text of an atom, as parsed from the HTML the server sends. */
typealias TextValue = Spanned
