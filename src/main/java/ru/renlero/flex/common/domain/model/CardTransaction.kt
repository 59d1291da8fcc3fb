/*
 * A mutable record of a card payment or cancellation that tracks its ids, flow and progress state.
 */
package ru.renlero.flex.common.domain.model

data class CardTransaction(
    val orderIdAndTaskId: String,
    var extId: String,
    var transactionId: String = "",
    var flow: Flow = Flow.PAY,
    var state: State = State.IN_PROGRESS
) {

    /**
     * A blank transactionId, as the default is, makes the record invalid.
     */
    fun isValid(): Boolean {
        return transactionId.isNotBlank()
    }

    enum class Flow(val value: String) {
        PAY("PAY"),
        CANCEL("CANCEL")
    }

    enum class State(val value: String) {
        IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
        DONE("TRANSACTION_DONE"),
        FAILED("TRANSACTION_FAILED")
    }
}
