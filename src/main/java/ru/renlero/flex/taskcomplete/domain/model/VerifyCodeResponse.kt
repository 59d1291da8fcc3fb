/*
 * Wraps a code check result as one CodeStatus parsed from its server string.
 */
package ru.renlero.flex.taskcomplete.domain.model

data class VerifyCodeResponse(
    val result: CodeStatus
) {
    enum class CodeStatus(val value: String) {
        VALID_CODE("VALID_CODE"),
        WRONG_CODE("WRONG_CODE"),
        CODE_EXPIRED("CODE_EXPIRED"),
        ALL_ATTEMPTS_EXPENDED("ALL_ATTEMPTS_EXPENDED"),
        INVALID_CODE("INVALID_CODE");

        companion object {
            /**
             * Each wire string here equals its enum name, and any string outside the five throws
             * NoSuchElementException instead of returning null.
             */
            fun getByValue(value: String) = values().find { it.value == value }
                ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
