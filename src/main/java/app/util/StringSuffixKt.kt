package app.util

/**
 * This string followed by [suffix].
 */
fun String.withSuffix(suffix: String): String = this + suffix
