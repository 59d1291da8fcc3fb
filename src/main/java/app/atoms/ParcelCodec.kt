package app.atoms

/** Text checks the sheet dialog needs. */
object ParcelCodec {
    private const val LONG_TEXT = 120

    /** A text is long when it would wrap over several lines of a sheet. */
    fun isLong(text: CharSequence): Boolean = text.length > LONG_TEXT
}
