/*
 * Kinds of payment found in statistics.
 */
package ru.renlero.flex.statistics.domain.model

enum class PaymentType {
    DROP,
    RETURN,
    BONUS;

    companion object {
        /**
         * Uppercases the input first, so "bonus" gives BONUS; an unknown name throws
         * IllegalArgumentException.
         */
        fun get(type: String): PaymentType = enumValueOf(type.uppercase())
    }
}
