/*
 * Turns an input string, such as the user token, into a header value.
 */
package ru.renlero.tracker.attributes

interface FpValueBuilder {
    fun getValue(value: String): String
}
