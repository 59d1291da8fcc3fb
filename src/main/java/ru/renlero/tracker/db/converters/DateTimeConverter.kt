/*
 * Room converter that stores a Joda DateTime as epoch milliseconds. The zone is not kept, so
 * values read back use the default zone.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {

    @TypeConverter
    fun dateTimeToLong(date: DateTime?): Long? = date?.millis

    @TypeConverter
    fun longToDateTime(date: Long?): DateTime? = date?.let { DateTime(it) }
}
