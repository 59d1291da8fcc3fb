/*
 * Three cargo states, each tied to a string that getByValue maps back to the constant.
 */
package ru.renlero.flex.common.data.dbmodel.seller

enum class SellerCargoStateDb(val value: String) {

    UNDONE("UNDONE"),
    DONE("DONE"),
    PROBLEM("PROBLEM");

    companion object {
        /**
         * Only an exact, case-sensitive match on value counts; an unknown string throws
         * NoSuchElementException instead of returning null.
         */
        fun getByValue(value: String) =
            values().firstOrNull { it.value == value } ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
