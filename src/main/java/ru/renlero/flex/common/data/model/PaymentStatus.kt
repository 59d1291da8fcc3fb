/*
 * Payment status enum with three lookups. find maps an empty string to UNDEFINED and otherwise
 * matches names case-insensitively. fromName does the same match without the empty-string case.
 * fromCode indexes the constants by their declaration position.
 */
package ru.renlero.flex.common.data.model

import java.util.Locale
import java.util.NoSuchElementException

enum class PaymentStatus {
    NEW,
    SUCCEED,
    FAILED,
    UNDEFINED;

    companion object {

        @JvmStatic
        fun find(string: String): PaymentStatus {
            // Only an exactly empty string short-circuits; a blank string such as " " still goes
            // through matching and throws.
            if (string.isEmpty()) {
                return UNDEFINED
            }
            try {
                return PaymentStatus.values().first { it.name == string.uppercase(Locale.ROOT) }
            } catch (e: NoSuchElementException) {
                throw NoSuchElementException("Can't find payment status name: $string")
            }
        }

        @JvmStatic
        fun fromCode(code: Int): PaymentStatus {
            try {
                // The code is the ordinal, so reordering constants changes its meaning; e.g. 2
                // gives FAILED, while 4 or -1 throws.
                return PaymentStatus.values()[code]
            } catch (e: IndexOutOfBoundsException) {
                throw NoSuchElementException("Can't find payment type code: $code")
            }
        }

        @JvmStatic
        fun fromName(name: String): PaymentStatus {
            try {
                return PaymentStatus.values().first { it.name == name.uppercase(Locale.ROOT) }
            } catch (e: NoSuchElementException) {
                throw NoSuchElementException("Can't find payment type: $name")
            }
        }
    }
}
