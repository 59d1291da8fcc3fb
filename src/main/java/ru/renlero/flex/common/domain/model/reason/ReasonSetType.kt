/*
 * Pairs each reason set kind with the string flag it is matched by.
 */
package ru.renlero.flex.common.domain.model.reason

enum class ReasonSetType(val value: String) {
    TASK("IsShowCourierTask"),
    POSTING("IsShowPosting"),
    EXEMPLAR("IsShowExemplar"),
    CARGO("IsShowCargo");

    companion object {
        /**
         * Exact, case-sensitive linear search; an unmatched string throws NoSuchElementException.
         */
        fun getByValue(value: String): ReasonSetType =
            values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Can't find reason type by value: $value")
    }
}
