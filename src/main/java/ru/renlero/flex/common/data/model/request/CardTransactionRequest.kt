/*
 * Carries a card transaction's two ids, flow and state as non-null strings.
 */
package ru.renlero.flex.common.data.model.request

data class CardTransactionRequest(
    val transactionId: String,
    val extId: String,
    val flow: String,
    val state: String,
)
