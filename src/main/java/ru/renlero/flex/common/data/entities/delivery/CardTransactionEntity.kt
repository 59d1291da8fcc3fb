/*
 * Mutable row holder for the CardTransaction table, with no key constants beyond the table name.
 * It is referenced from DeliveryOrderEntity.transaction.
 */
package ru.renlero.flex.common.data.entities.delivery

import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionFlowDb
import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionStateDb

class CardTransactionEntity {

    companion object {
        const val TABLE_NAME = "CardTransaction"
    }

    /**
     * Combined key string, empty until assigned.
     */
    var orderIdAndTaskId: String = ""

    var transactionId: String = ""

    var extId: String = ""

    /**
     * A new transaction defaults to the PAY flow in the IN_PROGRESS state.
     */
    var flow: CardTransactionFlowDb = CardTransactionFlowDb.PAY

    var state: CardTransactionStateDb = CardTransactionStateDb.IN_PROGRESS
}
