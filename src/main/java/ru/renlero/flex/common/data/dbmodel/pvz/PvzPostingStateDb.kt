/*
 * Maps posting states to their stored strings and back again.
 */
package ru.renlero.flex.common.data.dbmodel.pvz

enum class PvzPostingStateDb (val value: String) {
    UNDONE("UNDONE"),
    DONE("DONE"),
    PROBLEM("PROBLEM");

    companion object {
        /**
         * Matching is exact and case-sensitive, and an unknown string throws
         * NoSuchElementException instead of returning null.
         */
        fun getByValue(value: String): PvzPostingStateDb = values().firstOrNull { it.value == value }
            ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
