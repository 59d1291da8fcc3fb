/*
 * Maps posting states to stored strings, and each string equals its constant's name.
 */
package ru.renlero.flex.common.data.dbmodel.jalratro

enum class JalratroPostingStateDb(val value: String) {

    UNDONE("UNDONE"),

    DONE("DONE"),

    PROBLEM("PROBLEM");

    companion object {

        /**
         * Matches exactly and is case-sensitive: "DONE" gives DONE, while "done" or an unknown
         * value throws.
         */
        fun getByValue(value: String): JalratroPostingStateDb {

            return JalratroPostingStateDb.values()
                    .find { it.value == value }
                    ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
