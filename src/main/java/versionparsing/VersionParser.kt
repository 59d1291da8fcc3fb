package versionparsing

import version.Version

/** Reads "major.minor.patch" (missing parts count as 0); null when a part is not a number. */
object VersionParser {
    fun parse(text: String): Version? {
        val parts = text.split('.').map { it.toIntOrNull() ?: return null }
        if (parts.isEmpty()) return null
        return Version(parts[0], parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
    }
}
