/*
 * Enumerates order outcomes, including partial completion and rejection, each with its stored
 * string.
 */
package ru.renlero.flex.common.data.dbmodel

enum class OrderStateDb(val value: String) {
    UNDONE("UNDONE"),
    DONE("DONE"),
    PARTIALLY_DONE("PARTIALLY_DONE"),
    REJECT("REJECT");

    companion object {
        /**
         * Looks for an exact match across the four constants, so "REJECT" yields REJECT and any
         * other string throws NoSuchElementException.
         */
        fun getByValue(value: String): OrderStateDb {
            return values().firstOrNull { it.value == value }
                    ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
