package app.permissions

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Null or blank input gives an empty string. Otherwise it gives local midnight of that date with a
 * +HH:MM offset.
 */
fun dateToRfc3339(date: String?): String =
    if (date.isNullOrBlank()) "" else
        LocalDate.parse(date)
            .atTime(LocalTime.MIDNIGHT)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))

/** [dateToRfc3339] of this date, as the personal data step calls it. */
fun String?.formatRfc3339(): String = dateToRfc3339(this)

/** [dateToRfc3339], as the passport step calls it. */
fun toRfc3339Date(date: String?): String = dateToRfc3339(date)
