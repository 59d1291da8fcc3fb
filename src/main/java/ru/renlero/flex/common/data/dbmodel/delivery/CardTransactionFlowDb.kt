/*
 * Maps stored flow strings to constants; getByValue compares exactly and case-sensitively, so
 * "pay" throws NoSuchElementException.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import java.util.NoSuchElementException

enum class CardTransactionFlowDb(val value: String) {

    PAY("PAY"),
    CANCEL("CANCEL");

    companion object {
        fun getByValue(value: String): CardTransactionFlowDb {
            return values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }

}
