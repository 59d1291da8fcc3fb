/*
 * Maps stored task type strings to enum constants. Each value equals its constant's name except
 * one.
 */
package ru.renlero.flex.common.data.dbmodel.flex

import java.util.NoSuchElementException

enum class TaskTypeDb(val value: String) {
    DROP("DROP"),
    PICKUP("PICKUP"),
    /**
     * The stored string is "RETURN", so getByValue("RETURN") returns this constant, but its name()
     * is RETURN_UNCLAIMED_POSTINGS.
     */
    RETURN_UNCLAIMED_POSTINGS("RETURN"),
    DELIVERY_TO_DOOR("DELIVERY_TO_DOOR"),
    IDENTIFICATION_PVZ("IDENTIFICATION_PVZ"),
    RELOCATE("RELOCATE");

    companion object {
        /**
         * The match is exact, so "RETURN_UNCLAIMED_POSTINGS" throws NoSuchElementException.
         */
        fun getByValue(value: String): TaskTypeDb {
            return TaskTypeDb.values().find { it.value == value }
                ?: throw NoSuchElementException("${"Can't find state by value: "}$value")
        }
    }
}
