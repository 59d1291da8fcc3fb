/*
 * Two cargo kinds, each stored as a capitalised string that getByValue maps back to the constant.
 */
package ru.renlero.flex.common.data.dbmodel.seller

enum class SellerCargoTypeDb(val value: String) {

    CONTAINER("Container"),
    POSTING("Posting");

    companion object {
        /**
         * Matching is case-sensitive: "CONTAINER" finds nothing and throws NoSuchElementException,
         * since the stored value is "Container".
         */
        fun getByValue(value: String) =
            values().firstOrNull { it.value == value } ?: throw NoSuchElementException("Can't find state by value: $value")
    }
}
