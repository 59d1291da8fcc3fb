package atomtext

/** Plain text as the text of an atom label. */
fun String.toAtomText(): CharSequence = this
