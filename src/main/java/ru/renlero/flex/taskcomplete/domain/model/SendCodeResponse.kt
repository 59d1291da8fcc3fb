/*
 * Models a code-send reply as a state plus optional CodeInfo, with states parsed from server
 * strings.
 */
package ru.renlero.flex.taskcomplete.domain.model

data class SendCodeResponse(
    val state: State,
    val info: CodeInfo?
) {
    enum class State(val value: String) {
        SEND_SUCCEED("SENDING_SUCCEED"),
        ALREADY_VERIFIED("VERIFY_NOT_REQUIRED"),
        ALREADY_SENT("TOO_FAST_RETRY");

        companion object {
            /**
             * Matches the wire string, not the enum name: "TOO_FAST_RETRY" gives ALREADY_SENT, and
             * an unknown string throws NoSuchElementException.
             */
            fun getByValue(value: String) = values().find { it.value == value }
                ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
