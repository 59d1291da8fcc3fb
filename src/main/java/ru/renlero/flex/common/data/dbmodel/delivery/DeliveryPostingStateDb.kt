/*
 * Lists the states a delivery posting can take, each tied to the exact string used to store it.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import java.util.NoSuchElementException

enum class DeliveryPostingStateDb(val value: String) {
    UNDONE("UNDONE"),
    DONE("DONE"),
    PARTIALLY_DONE("PARTIALLY_DONE"),
    PROBLEM("PROBLEM");

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown value such as "done" throws
         * NoSuchElementException instead of returning null.
         */
        fun getByValue(value: String): DeliveryPostingStateDb =
            values().find { it.value == value } ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
