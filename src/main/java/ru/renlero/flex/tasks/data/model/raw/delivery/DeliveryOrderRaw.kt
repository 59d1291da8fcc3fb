/*
 * Converts a raw delivery order into a DeliveryOrderEntity for one task. It maps postings, payment
 * and card transaction through injected child mappers and derives flags such as adult or alcohol
 * content, full prepayment and amount verification. The caller sets taskId before mapping. The
 * mapper passes the composite order key to the posting and transaction mappers by setting their
 * orderIdAndTaskId field before each use, so those mappers hold mutable state between calls.
 * findMissedParams lists id, name, state and a non-empty postings list as required.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery

import app.di9.DeliveryOrderMapper
import app.rx2.RoundingUtils
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.OrderStateDb
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.model.raw.PaymentRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw

data class DeliveryOrderRaw(
        val id: Long?,
        val isPaymentBySavedCardAllowed: Boolean?,
        val name: String?,
        val postings: List<PostingRaw>?,
        val state: String?,
        val payment: PaymentRaw?,
        val transaction: CardTransactionRaw?,
        val partialIssueDisabled: Boolean?,
        var useSecureCode: Boolean?
) {

    class MapperToOrderEntity(
            private val mapperToPostingEntity: PostingRaw.MapperToDeliveryPostingEntity,
            private val deliveryOrderMapper: DeliveryOrderMapper,
            private val mapperToPayment: PaymentRaw.MapperToPayment,
            private val mapperToCardTransaction: CardTransactionRaw.MapperToCardTransaction
    ) : EssentialMapper<DeliveryOrderRaw, DeliveryOrderEntity>() {

        /**
         * Defaults to 0 and is copied into every entity and its composite key, so it must be
         * assigned before applyMap; for example, id 7 with taskId 42 gives "7_42".
         */
        var taskId: Long = 0

        override fun applyMap(raw: DeliveryOrderRaw): DeliveryOrderEntity = with(raw) {
            val entity = DeliveryOrderEntity()

            val postingRaws = postings!!.map { it }
            entity.taskId = taskId
            entity.idAndTaskId = "${id!!}_${taskId}"
            entity.isPaymentBySavedCardAllowed = isPaymentBySavedCardAllowed ?: false
            entity.name = name!!
            // Set before mapping the postings so each posting entity is built with this order's
            // key.
            mapperToPostingEntity.orderIdAndTaskId = entity.idAndTaskId
            entity.postings = postingRaws.map(mapperToPostingEntity)
            entity.state = OrderStateDb.getByValue(state!!)
            // Only active postings count toward adult content, while alcohol content counts any
            // posting.
            entity.hasAdultContent = entity.postings.filter { it.isActive }.flatMap { it.items }.any { it.isPassportRequired }
            entity.hasAlcoholContent = entity.postings.any { it.isAlcohol }
            // Compares each posting's client amount to exactly 0.0, with no rounding.
            entity.isFullPrepaid = entity.postings.all { it.clientAmount == 0.0 }
            val mappedOrder = deliveryOrderMapper.mapEntity(entity)
            // A not fully prepaid order must have its client amount match the sum of delivery and item prices
            val amountMismatch = !mappedOrder.isFullPrepaid &&
                    RoundingUtils.round(mappedOrder.postings.sumOf { it.clientAmount }, 2) !=
                    RoundingUtils.round(mappedOrder.postings.fold(0.0) { sum, posting ->
                        sum + posting.priceDelivery + posting.items.sumOf { it.price }
                    }, 2)
            // Fails when the rounded totals differ or when no posting is active; for example,
            // client amounts of 100.00 against delivery 20 plus items 79.99 give 100.00 against
            // 99.99, a mismatch.
            entity.isVerificationSucceed = !amountMismatch && mappedOrder.postings.any { it.isActive }
            payment?.let {
                entity.payment = mapperToPayment.apply(it)
            }
            transaction?.let {
                mapperToCardTransaction.orderIdAndTaskId = entity.idAndTaskId
                entity.transaction = mapperToCardTransaction.apply(it)
            }
            entity.partialIssueDisabled = partialIssueDisabled ?: false
            // A null isPrincipal counts as false.
            entity.isPrincipal = postingRaws.any { it.isPrincipal == true }
            entity.useSecureCode = useSecureCode ?: false

            entity
        }

        override fun findMissedParams(raw: DeliveryOrderRaw) = with(raw) {
            nullCheck(::id, ::name, ::state)
            nullAndEmptyCollectionCheck(::postings)
        }

    }

}
