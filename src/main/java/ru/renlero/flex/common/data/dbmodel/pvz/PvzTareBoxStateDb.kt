/*
 * Tare box states, each paired with its stored string.
 */
package ru.renlero.flex.common.data.dbmodel.pvz

enum class PvzTareBoxStateDb(val value: String) {
    UNDONE("UNDONE"),
    DONE("DONE"),
    PROBLEM("PROBLEM");

    companion object {
        /**
         * Unknown or differently cased strings throw NoSuchElementException instead of returning
         * null.
         */
        fun getByValue(value: String): PvzTareBoxStateDb = values()
            .find {
                it.value == value
            }
            ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
