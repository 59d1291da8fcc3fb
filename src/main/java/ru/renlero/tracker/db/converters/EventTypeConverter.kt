/*
 * Room converter that maps EventType to and from its integer type code, with static entry points
 * for Room.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import ru.renlero.tracker.db.entities.EventType

object EventTypeConverter {

    /**
     * A code with no matching EventType yields null. If two entries share a code, the first one
     * declared wins.
     */
    @TypeConverter
    @JvmStatic
    fun intToEventType(value: Int?) = value?.let { current ->
        EventType.values().firstOrNull { current == it.type }
    }

    @TypeConverter
    @JvmStatic
    fun eventTypeToInt(value: EventType?) = value?.type
}
