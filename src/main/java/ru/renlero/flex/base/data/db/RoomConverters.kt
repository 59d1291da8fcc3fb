/*
 * Converts Date, LocalDateTime and string or long lists to and from Long and comma-separated
 * String column values.
 */
package ru.renlero.flex.base.data.db

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date

object RoomConverters {
    @JvmStatic
    fun fromDateToLong(date: Date): Long {
        return date.time
    }

    @JvmStatic
    fun fromLongToDate(l: Long): Date {
        return Date(l)
    }

    @JvmStatic
    fun fromLongToLocalDateTime(l: Long): LocalDateTime {
        // Reads whole epoch seconds as UTC; for example, 0 becomes 1970-01-01T00:00.
        return LocalDateTime.ofEpochSecond(l, 0, ZoneOffset.UTC)
    }

    @JvmStatic
    fun fromLocalDateTimeToLong(time: LocalDateTime?): Long {
        // Nanoseconds are dropped, and a null time is stored as 0, which reads back as the epoch.
        return time?.toEpochSecond(ZoneOffset.UTC) ?: 0
    }

    @JvmStatic
    fun fromStringToList(str: String): List<String> = str.split(", ")

    @JvmStatic
    fun fromListToString(list: List<String>): String = list.joinToString()

    @JvmStatic
    fun fromStringToLongList(str: String): List<Long> {
        // An empty list is stored as "", and "".toLong() would throw, so this case is handled
        // first.
        return if (str.isEmpty()) {
            emptyList()
        } else {
            str.split(", ").map { it.toLong() }
        }
    }

    @JvmStatic
    fun fromLongListToString(list: List<Long>): String = list.joinToString()
}
