/*
 * Holds a shift's state and courier type, each with its own string parser.
 */
package ru.renlero.flex.common.domain.model.flex

import java.util.Locale
import java.util.NoSuchElementException

data class Shift(var state: State, var courierType: CourierType) {

    enum class State {
        UNDEFINED,
        CLOSED,
        OPENING,
        OPENED,
        WORKING,
        CLOSING;

        companion object {
            /**
             * Uppercases with Locale.ROOT, so "opened" gives OPENED; valueOf throws
             * IllegalArgumentException for unknown names.
             */
            fun get(type: String): State {
                return State.valueOf(type.uppercase(Locale.ROOT))
            }

        }
    }

    enum class CourierType(val value: String) {
        FOOT("COURIER_TYPE_PEDESTRIAN"),
        AUTO("COURIER_TYPE_CAR"),
        UNDEFINED("COURIER_TYPE_UNUSED");

        companion object {
            /**
             * Matches the exact value string, not the enum name, so "COURIER_TYPE_CAR" gives AUTO
             * and "AUTO" throws.
             */
            fun get(value: String): CourierType =
                values().firstOrNull { it.value == value }
                    ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }

}
