/*
 * Payment sources carry fixed integer codes and can be resolved back from either a code or a
 * case-insensitive name. Each lookup turns a miss into a NoSuchElementException whose message
 * holds the bad input.
 */
package ru.renlero.flex.common.data.model

import java.util.Locale
import java.util.NoSuchElementException

enum class PaymentSource(val code: Int) {
    CASH(0),
    CARD(1), // Not cash
    SAVED_CARD(2);

    companion object {

        @JvmStatic
        fun fromCode(code: Int): PaymentSource {
            try {
                // Linear scan over the constants; e.g. fromCode(1) returns CARD, while fromCode(3)
                // matches nothing and throws.
                return PaymentSource.values().first { it.code == code }
            } catch (e: NoSuchElementException) {
                throw NoSuchElementException("Can't find payment source code: ${code}")
            }
        }

        @JvmStatic
        fun fromName(string: String): PaymentSource {
            try {
                // The input is upper-cased with the device default locale, so a match can depend
                // on that locale.
                return PaymentSource.values().first { it.name == string.uppercase(Locale.getDefault()) }
            } catch (e: NoSuchElementException) {
                throw NoSuchElementException("Can't find payment source name: $string")
            }
        }
    }
}
