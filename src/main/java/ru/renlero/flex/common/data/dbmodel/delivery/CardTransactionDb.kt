/*
 * Card transaction record; unless given, transactionId is empty, flow is PAY and state is
 * IN_PROGRESS.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

data class CardTransactionDb(
    val orderIdAndTaskId: String,
    val extId: String,
    val transactionId: String = "",
    val flow: CardTransactionFlowDb = CardTransactionFlowDb.PAY,
    val state: CardTransactionStateDb = CardTransactionStateDb.IN_PROGRESS
)
