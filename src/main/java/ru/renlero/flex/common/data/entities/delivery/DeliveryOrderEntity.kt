/*
 * Mutable row holder for a delivery order keyed by the combined idAndTaskId string, with KEY_ID
 * naming that column. It groups its postings and an optional card transaction as nested objects.
 */
package ru.renlero.flex.common.data.entities.delivery

import ru.renlero.flex.common.data.dbmodel.OrderStateDb
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb

class DeliveryOrderEntity {

    companion object {
        const val TABLE_NAME = "DeliveryOrder"
        const val KEY_ID = "idAndTaskId"
        const val KEY_TASK_ID = "taskId"
    }

    var idAndTaskId: String = ""

    var name: String = ""

    var state: OrderStateDb = OrderStateDb.UNDONE

    var taskId: Long = -1

    var isVerificationSucceed: Boolean = false

    var hasAdultContent: Boolean = false

    var hasAlcoholContent: Boolean = false

    var useSecureCode: Boolean = false

    var partialIssueDisabled: Boolean = false

    var isPaymentBySavedCardAllowed: Boolean = false

    var isFullPrepaid: Boolean = false

    /**
     * Null when no payment data is attached.
     */
    var payment: PaymentDb? = null

    var isPrincipal: Boolean = false

    /**
     * Null until a card transaction is linked.
     */
    var transaction: CardTransactionEntity? = null

    /**
     * The nested postings start as an empty list.
     */
    var postings: List<DeliveryPostingEntity> = emptyList()
}
