/*
 * Order outcomes, with lookup from a string.
 */
package ru.renlero.flex.common.domain.model.flex

import java.util.NoSuchElementException

enum class OrderState {
    CANCEL,
    DONE;

    companion object {
        /**
         * Matches names ignoring case, so "done" gives DONE; an unknown value throws
         * NoSuchElementException.
         */
        fun getByValue(value: String): OrderState =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
