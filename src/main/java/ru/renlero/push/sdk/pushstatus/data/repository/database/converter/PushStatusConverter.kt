/*
 * Room type converter that stores PushStatusEntity as its integer code and reads it back.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.converter

import androidx.room.TypeConverter
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushStatusEntity

internal object PushStatusConverter {

    /**
     * Any stored integer other than the DELIVERY or OPEN code makes error() throw
     * IllegalStateException.
     */
    @JvmStatic
    @TypeConverter
    fun intToStatus(value: Int): PushStatusEntity = when (value) {
        PushStatusEntity.DELIVERY.status -> PushStatusEntity.DELIVERY
        PushStatusEntity.OPEN.status -> PushStatusEntity.OPEN
        else -> error("Unsupported push status")
    }

    @JvmStatic
    @TypeConverter
    fun statusToInt(value: PushStatusEntity): Int = value.status
}
