/*
 * Holds a requested arrival time range and its feedback; EMPTY pairs an empty range with WAIT as a
 * default.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.TimeRangeDb
import java.util.Locale
import java.util.NoSuchElementException

data class ArrivalTimeRequestDb(
    val timeRange: TimeRangeDb,
    val feedback: Feedback
) {

    enum class Feedback(val value: String) {

        /**
         * Stored as "UNDEFINED", so getByValue("wait") throws, while "undefined" returns WAIT.
         */
        WAIT("UNDEFINED"),
        ACCEPT("ACCEPT"),
        DECLINE("DECLINE");

        companion object {
            fun getByValue(value: String): Feedback {
                // The input is uppercased with Locale.ROOT, so "accept" matches ACCEPT whatever
                // the default locale.
                return values().firstOrNull { it.value == value.uppercase(Locale.ROOT) } ?: run {
                    throw NoSuchElementException("Can't find state by value: $value")
                }
            }
        }
    }

    companion object {
        val EMPTY = ArrivalTimeRequestDb(TimeRangeDb.EMPTY, Feedback.WAIT)
    }

}
