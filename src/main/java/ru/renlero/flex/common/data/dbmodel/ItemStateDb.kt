/*
 * Enumerates item outcomes, each carrying the string used to store and parse it.
 */
package ru.renlero.flex.common.data.dbmodel

enum class ItemStateDb(val value: String) {
    UNDONE("UNDONE"),
    DONE("DONE"),
    PROBLEM("PROBLEM");

    companion object {
        /**
         * Matches value exactly, so an unrecognised string such as "done" throws instead of
         * returning null.
         */
        fun getByValue(value: String): ItemStateDb {
            return values().firstOrNull { it.value == value }
                    ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
