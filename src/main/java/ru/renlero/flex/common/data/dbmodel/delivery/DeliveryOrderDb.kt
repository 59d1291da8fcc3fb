/*
 * Holds a stored delivery order with its flags, postings and optional payment; every field is a
 * mutable var, so copies are not needed for changes.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.OrderStateDb

data class DeliveryOrderDb(
    var idAndTaskId: String,

    var isPaymentBySavedCardAllowed: Boolean,

    var name: String,

    var state: OrderStateDb,

    var taskId: Long,

    var hasAdultContent: Boolean,

    var hasAlcoholContent: Boolean,

    var isVerificationSucceed: Boolean,

    var isFullPrepaid: Boolean,

    var partialIssueDisabled: Boolean,

    var isPrincipal: Boolean,

    var useSecureCode: Boolean,

    var postings: List<DeliveryPostingDb>,

    var payment: PaymentDb?
) {
    /**
     * Every state except UNDONE counts as done, whatever other OrderStateDb values exist.
     */
    fun isDone() = state != OrderStateDb.UNDONE
}
