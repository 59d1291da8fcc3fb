/*
 * Maps stored card transaction state strings to constants.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import java.util.NoSuchElementException

enum class CardTransactionStateDb(val value: String) {

    IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
    DONE("TRANSACTION_DONE"),
    FAILED("TRANSACTION_FAILED");

    companion object {
        /**
         * The match is exact against the prefixed value, so "DONE" or lowercase input throws
         * NoSuchElementException, while "TRANSACTION_DONE" returns DONE.
         */
        fun getByValue(value: String): CardTransactionStateDb {
            return values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }

}
