/*
 * Models a user by three name parts plus galroNex, and builds display strings from the names.
 * CourierType and RegType turn strings into constants without regard to case: findOrNull returns
 * null when nothing matches, while find throws NoSuchElementException instead. State lists four
 * constants and has no helpers here.
 */
package ru.renlero.flex.base.domain.model.user

import java.util.Locale
import java.util.NoSuchElementException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class User(
    val firstName: String,
    val secondName: String,
    val surname: String,
    val galroNex: String
) {

    fun nameFormatted(): String {
        // An empty name gives "" rather than a Char, which is why the type is Any; firstName
        // "Ivan" gives 'I'.
        val firstNameInitial: Any = firstName.getOrNull(0) ?: ""
        val secondNameInitial: Any = secondName.getOrNull(0) ?: ""

        // The dots are always written, even with a missing initial: "Petrov", "Ivan", "" gives
        // "Petrov I. .".
        return "$surname $firstNameInitial. $secondNameInitial."
    }

    /**
     * Empty parts keep their spaces: secondName "" gives "Petrov Ivan " with a trailing space.
     */
    fun getFullName(): String = "$surname $firstName $secondName"

    companion object {
        /**
         * Published as a static field for Java callers.
         */
        @JvmField
        val EMPTY = User("", "", "", "")
    }

    enum class CourierType {
        UNUSED,
        PEDESTRIAN,
        AUTO;

        companion object {
            @JvmStatic
            fun find(string: String): CourierType {
                // Matching comes from findOrNull, so "auto" gives AUTO, while "car" throws with
                // the input in the message.
                return findOrNull(string)
                    ?: throw NoSuchElementException("Can't find user's courierType: $string")
            }

            @JvmStatic
            fun findOrNull(string: String): CourierType? {
                // Case-insensitive: input is uppercased with the root locale, then compared to
                // constant names; null if none match.
                val valueUpperCase = string.uppercase(Locale.ROOT)
                for (courierType: CourierType? in values()) {
                    if (courierType?.name == valueUpperCase) {
                        return courierType
                    }
                }

                return null
            }
        }
    }

    enum class RegType {
        UNDEFINED,
        SELF_EMPLOYED,
        PARTNER;

        companion object {
            @JvmStatic
            fun find(string: String): RegType {
                // Unmatched input throws; "partner" resolves to PARTNER.
                return findOrNull(string) ?: throw NoSuchElementException("Can't find user's regType: $string")
            }

            @JvmStatic
            fun findOrNull(string: String): RegType? {
                // Same root-locale uppercase matching as CourierType; null when nothing
                // matches.
                val valueUpperCase: String = string.uppercase(Locale.ROOT)
                for (regType: RegType? in values()) {
                    if (regType?.name == valueUpperCase) {
                        return regType
                    }
                }
                return null
            }
        }
    }

    /**
     * Unlike the other two enums, State has no find helpers.
     */
    enum class State {
        SHIFT_CLOSE_REQUIRED,
        WAITING_FOR_WORK,
        PREPARE_TO_WORK,
        WORKING
    }
}
