package app.di.factory2

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Reads the RFC 3339 timestamps the backend sends ("2024-05-01T10:00:00+03:00", "...Z", optional
 * fraction). A timestamp with an offset is turned into the device's local time; one without an
 * offset is taken as local time already.
 */
object Rfc3339Parser {

    @JvmField
    val RFC_3339_REGEX: Pattern =
        Pattern.compile("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d+)?([Zz]|[+-]\\d{2}:\\d{2})?$")

    @JvmField
    val pattern: Pattern = RFC_3339_REGEX

    @JvmField
    val utc: TimeZone = TimeZone.getTimeZone("UTC")

    @JvmStatic
    fun parse(value: String): LocalDateTime =
        if (hasOffset(value)) {
            OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } else {
            LocalDateTime.parse(value)
        }

    @JvmStatic
    fun parseMillis(value: String): Long =
        if (hasOffset(value)) {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } else {
            LocalDateTime.parse(value).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

    private fun hasOffset(value: String): Boolean {
        val time = value.substringAfter('T', "")
        return time.endsWith("Z", ignoreCase = true) || time.contains('+') || time.contains('-')
    }
}
