/*
 * Maps a raw bank task, whose fields may all be null, onto a TaskEntity as either a bank
 * identification task or a bank card delivery task. Each mapper extends EssentialMapper, naming
 * its required fields in findMissedParams and building the entity in applyMap. applyMap hands
 * nested parts to injected sub-mappers. Before it maps memos or postings, it writes the task id
 * into those mappers, so they share state and must be set first.
 */
package ru.renlero.flex.tasks.data.model.raw.bank

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw

/**
 * Every field is nullable, so which fields are required is decided by the mapper chosen.
 */
class BankTaskRaw(
    val id: Long?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val recipient: RecipientRaw?,
    val address: AddressRaw?,
    val memos: List<MemoRaw>?,
    val description: String?,
    val postings: List<PostingRaw>?,
    val sortPriority: Int?,
    val completeTime: String?,
    val state: String?
) {

    /**
     * Builds an identification task and ignores postings entirely.
     */
    class MapperToBankIdentificationTaskEntity(
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToRecipient: RecipientRaw.MapperToRecipient,
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<BankTaskRaw, TaskEntity>() {

        override fun applyMap(raw: BankTaskRaw): TaskEntity {
            val taskId = raw.id!!
            // The memo mapper is passed to map below as a function, so it must hold this task's id
            // before any memo is converted.
            mapperToMemoEntity.taskId = taskId
            return TaskEntity().apply {
                id = taskId
                type = TaskTypeDb.BANK_IDENTIFICATION
                timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
                recipient = mapperToRecipient.apply(raw.recipient!!)
                address = mapperToAddress.apply(raw.address!!)
                memos = raw.memos!!.map(mapperToMemoEntity)
                // Optional fields get defaults here: a null description becomes an empty string
                // and a null sortPriority becomes 0.
                description = raw.description.orEmpty()
                sortPriority = raw.sortPriority ?: 0
                // A null completeTime is still wrapped and passed on, so the complete-time mapper
                // decides how an absent time is represented.
                completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
                partsNumber = 0
                state = TaskStateDb.getByValue(raw.state!!)
            }
        }

        /**
         * Lists the fields that applyMap reads with !!, while description, sortPriority and
         * completeTime are left optional.
         */
        override fun findMissedParams(raw: BankTaskRaw) {
            nullCheck(raw::id, raw::address, raw::deliveryTimeRange, raw::recipient, raw::memos, raw::state)
        }
    }

    /**
     * Builds a card delivery task, whose postings determine its parts and cargo ids.
     */
    class MapperToBankCardDeliveryTaskEntity(
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToRecipient: RecipientRaw.MapperToRecipient,
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper,
        private val mapperToBankCardDeliveryPostingEntity: PostingRaw.MapperToBankPostingEntity
    ) : EssentialMapper<BankTaskRaw, TaskEntity>() {

        override fun applyMap(raw: BankTaskRaw): TaskEntity {
            val postings = raw.postings!!
            val taskId = raw.id!!
            // Both stateful mappers receive the task id before either is used in map below.
            mapperToBankCardDeliveryPostingEntity.taskId = taskId
            mapperToMemoEntity.taskId = taskId
            return TaskEntity().apply {
                id = taskId
                type = TaskTypeDb.BANK_CARD_DELIVERY
                timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
                recipient = mapperToRecipient.apply(raw.recipient!!)
                address = mapperToAddress.apply(raw.address!!)
                memos = raw.memos!!.map(mapperToMemoEntity)
                description = raw.description.orEmpty()
                bankCardPostings = postings.map(mapperToBankCardDeliveryPostingEntity)
                sortPriority = raw.sortPriority ?: 0
                completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
                // The part count follows the postings, so three postings give partsNumber 3 and
                // three entries in cargoIds.
                partsNumber = postings.size
                state = TaskStateDb.getByValue(raw.state!!)
                // Posting ids are not among the checked parameters, so a posting with a null id
                // throws NullPointerException here.
                cargoIds = postings.map { it.id!! }
            }
        }

        override fun findMissedParams(raw: BankTaskRaw) {
            nullCheck(raw::id, raw::address, raw::deliveryTimeRange, raw::recipient, raw::memos, raw::state)
            // Postings get a separate collection check because only this mapper reads them.
            nullAndEmptyCollectionCheck(raw::postings)
        }
    }
}
