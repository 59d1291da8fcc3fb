/*
 * Payment record holding an amount, a type and an optional transaction id, where stored type names
 * map back to Type constants.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import java.util.NoSuchElementException

data class PaymentDb(
    val amount: Double,
    val type: Type,
    val transactionId: String?
) {

    enum class Type {
        CASH, IBOX, SAVEDCARD, ACDCARD;

        companion object {
            /**
             * The match is exact and case-sensitive, so "cash" throws NoSuchElementException.
             */
            fun getByValue(value: String): Type {
                return values().find { it.name == value }
                    ?: throw NoSuchElementException("Can't find state by value: $value")
            }
        }
    }
}
