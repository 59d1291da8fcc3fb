/*
 * Room converter that stores an ActionType as its type string and restores it by name lookup.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import ru.renlero.tracker.sendEvent.ActionType

internal class ActionTypeConverter {

    /**
     * A null ActionType is written as an empty string, not as SQL NULL.
     */
    @TypeConverter
    fun actionTypeToString(type: ActionType?): String = type?.type.orEmpty()

    @TypeConverter
    fun stringToActionType(type: String?): ActionType? = type?.let { ActionType.getByName(it) }
}
