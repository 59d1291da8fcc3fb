package app.di.factory2

/**
 * Server text (addresses) for display: runs of spaces, tabs, line breaks and no-break spaces become one space.
 */
object TextNormalizer {

    private val spaces = Regex("[\\s\\u00A0]+")

    fun normalize(text: String): String = text.replace(spaces, " ").trim()
}
