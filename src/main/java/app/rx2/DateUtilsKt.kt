/*
 * Helpers that convert between java.time, Date and epoch values and format them with fixed
 * patterns. Every zone-dependent step uses the system default zone, so results follow the device
 * zone. The Date helpers use a GregorianCalendar to reach the start of a day or month:
 * truncateToDayStart changes the Date in place, while firstDayOfMonth returns a new one.
 */
package app.rx2

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun LocalDate.formatDate(format: String): String {
  return DateTimeFormatter.ofPattern(format).format(this)
}

fun formatDate(format: String, date: LocalDate): String = date.formatDate(format)

fun LocalDateTime.formatDottedDate(): String {
  return format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
}

fun Date.formatWithLocale(format: String): String {
  return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

fun Long.formatRfc3339Millis(): String {
  // ZZZZZ prints the offset with a colon, such as +03:00, and prints Z for a zero offset.
  return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
}

fun LocalDateTime.formatRfc3339Local(): String = atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))

/**
 * The value is read as local time in the system zone, then the same instant is shifted to UTC, so
 * the output ends in Z.
 */
fun LocalDateTime.formatRfc3339Utc(): String = atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))

fun countDaysInclusive(from: LocalDate, to: LocalDate): Long {
  // require throws IllegalArgumentException unless from is strictly before to; for the 1st to the
  // 3rd, between gives 2 and the result is 3.
  require(from.isBefore(to)) { "From date should be before to date." }

  // The count uses calendar days, so a daylight-saving shift between the ends does not change it.
  return ChronoUnit.DAYS.between(from, to) + 1
}

fun LocalDateTime.minutesUntilNow(): Long {
  // The difference is in seconds, and both ends use the UTC offset, so only the wall-clock gap
  // counts; 90 seconds ahead gives 1 from convert plus 1 for the remainder 30, so 2, while 90
  // seconds past gives -1 because the remainder is negative.
  val ms = toEpochSecond(ZoneOffset.UTC) - LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
  // A started minute counts as a whole one.
  return TimeUnit.MINUTES.convert(ms, TimeUnit.SECONDS) + if (ms % 60 > 0) 1 else 0
}

fun Date.toEpochSeconds(): Long {
  // Integer division drops the milliseconds, so 1500 ms gives 1.
  return time / 1000
}

fun Date.truncateToDayStart() {
  val calendar = GregorianCalendar()
  calendar.timeInMillis = time
  calendar.set(GregorianCalendar.HOUR_OF_DAY, 0)
  calendar.set(GregorianCalendar.MINUTE, 0)
  calendar.set(GregorianCalendar.SECOND, 0)
  calendar.set(GregorianCalendar.MILLISECOND, 0)
  time = calendar.timeInMillis
}

fun LocalDateTime.formatTimeRange(other: LocalDateTime): String {
  return formatTimeRange(other, "HH:mm")
}

fun LocalDateTime.formatTimeRange(other: LocalDateTime, timeFormat: String): String {
  val formatter = DateTimeFormatter.ofPattern(timeFormat)
  return "${formatter.format(this)} - ${formatter.format(other)}"
}

fun LocalDateTime.toDate(): Date {
  return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
}

fun Date.toLocalDate(): LocalDate {
  return toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Date.formatDateInRussian(dateFormat: String): String {
  return SimpleDateFormat(dateFormat, Locale("ru")).apply { timeZone = TimeZone.getDefault() }.format(this)
}

fun Date.firstDayOfMonth(): Date {
  val calendar = GregorianCalendar()
  calendar.timeInMillis = time
  calendar.set(GregorianCalendar.DAY_OF_MONTH, 1)
  calendar.set(GregorianCalendar.HOUR_OF_DAY, 0)
  calendar.set(GregorianCalendar.MINUTE, 0)
  calendar.set(GregorianCalendar.SECOND, 0)
  calendar.set(GregorianCalendar.MILLISECOND, 0)
  return Date(calendar.timeInMillis)
}
