/*
 * Room converter that maps EventStatus to and from its integer status code. @JvmStatic lets Room
 * call the object's methods as statics.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import ru.renlero.tracker.db.entities.EventStatus

object EventStatusConverter {

    /**
     * An integer that matches no EventStatus reads back as null instead of throwing.
     */
    @TypeConverter
    @JvmStatic
    fun stringToEventStatus(value: Int?) = value?.let { current ->
        EventStatus.values().firstOrNull { current == it.status }
    }

    @TypeConverter
    @JvmStatic
    fun eventStatusToString(value: EventStatus?) = value?.status
}
