/*
 * Room converter that stores BigDecimal as its decimal text, so scale and digits round-trip
 * exactly.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import java.math.BigDecimal

internal class BigDecimalConverter {

    @TypeConverter
    fun bigDecimalToString(value: BigDecimal?): String? = value?.toString()

    /**
     * Text that is not a valid decimal throws NumberFormatException.
     */
    @TypeConverter
    fun stringToBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }
}
