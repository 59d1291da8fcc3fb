/*
 * Maps stored task state strings to enum constants, where each value equals the constant's name.
 */
package ru.renlero.flex.common.data.dbmodel.flex

import java.util.NoSuchElementException

enum class TaskStateDb(val value: String) {
    OFFER("OFFER"),
    NEW("NEW"),
    IN_PROGRESS("IN_PROGRESS"),
    ARRIVED("ARRIVED"),
    DONE("DONE"),
    CANCEL("CANCEL");

    companion object {
        /**
         * Scans every constant in turn. The match is exact and case-sensitive, so "done" throws
         * NoSuchElementException while "DONE" gives DONE.
         */
        fun getByValue(value: String): TaskStateDb {
            return values().find { it.value == value }
                ?: throw NoSuchElementException("${"Can't find state by value: "}$value")
        }
    }
}
