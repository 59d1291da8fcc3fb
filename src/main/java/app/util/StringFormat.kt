package app.util

/** Joins a prefix and a number, e.g. the leading "0" of a two-digit timer field. */
object StringFormat {
    fun format(prefix: String, value: Int): String = prefix + value
}
