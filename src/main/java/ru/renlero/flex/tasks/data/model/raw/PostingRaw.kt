/*
 * Converts a nullable raw posting record into one of four database entity types: delivery, Pvz,
 * Jalratro and card postings. Each nested mapper extends EssentialMapper. Its findMissedParams
 * names the fields that must be present, and its applyMap builds the entity, dereferencing those
 * same fields with !!. Every mapper also holds a mutable context field, an order/task id, that
 * callers must set beforehand; applyMap fails with IllegalStateException while it still holds its
 * default. The delivery and Pvz mappers also push the posting id into their child mappers before
 * mapping items or pictures.
 */
package ru.renlero.flex.tasks.data.model.raw

import items.expandByQuantity
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingStateDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingStateDb
import ru.renlero.flex.common.data.entities.bank.CardPostingEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity

data class PostingRaw(
    val barcode: String?,
    val clientAmount: Double?,
    val id: Long?,
    val tareBoxId: Long?,
    val items: List<ItemRaw>?,
    val name: String?,
    val priceDelivery: Double?,
    val alcoholServiceValue: Double?,
    val shortNum: Int?,
    val state: String?,
    val isAlcohol: Boolean?,
    val partialIssueDisabled: Boolean?,
    val isPrincipal: Boolean?,
    val isActive: Boolean?,
    val reasonId: Long?,
    val scanIt: ScanItRaw?,
    val dimensions: DimensionsRaw?
) {

    /**
     * Builds delivery postings. It is the only mapper that defaults missing amounts and flags
     * instead of requiring them, and it derives state from both the raw state and isActive.
     */
    class MapperToDeliveryPostingEntity(
        private val mapperToItemEntity: ItemRaw.MapperToDeliveryItemEntity,
        private val mapperToDimensionsDb: DimensionsRaw.MapperToDimensionsDb,
        private val mapperToPictureEntity: PictureRaw.MapperToPicture
    ) : EssentialMapper<PostingRaw, DeliveryPostingEntity>() {

        /**
         * An empty string means unset, and the check in applyMap rejects it. The value persists
         * across calls until reassigned.
         */
        var orderIdAndTaskId: String = ""

        override fun applyMap(raw: PostingRaw): DeliveryPostingEntity {
            check(orderIdAndTaskId.isNotEmpty()) { "orderIdAndTaskId must not be empty" }
            return DeliveryPostingEntity().also { posting ->
                posting.barcode = raw.barcode!!
                // A missing amount is stored as 0.0 rather than failing the mapping; the same rule
                // applies to priceDelivery and alcoholServicesValue below.
                posting.clientAmount = raw.clientAmount ?: 0.0
                posting.id = raw.id!!
                posting.tareBoxId = raw.tareBoxId

                // The item mapper takes the posting id as state, so it must be assigned before the
                // map call below. Otherwise the items would carry whatever id was left from an
                // earlier posting.
                mapperToItemEntity.postingId = posting.id
                posting.items = raw.items!!
                    .expandByQuantity()
                    .map { mapperToItemEntity(it) }

                posting.name = raw.name!!
                posting.orderIdAndTaskId = orderIdAndTaskId
                posting.priceDelivery = raw.priceDelivery ?: 0.0
                posting.alcoholServicesValue = raw.alcoholServiceValue ?: 0.0
                posting.isAlcohol = raw.isAlcohol ?: false
                // A missing flag counts as active, so an absent isActive never turns PROBLEM into
                // UNDONE in the state mapping below.
                posting.isActive = raw.isActive ?: true

                posting.shortNum = raw.shortNum!!

                // This reads posting.isActive, which is already defaulted, so it must stay after
                // the isActive assignment.
                posting.state = mapDeliveryPostingState(raw.state!!, posting.isActive)

                posting.dimensions = mapperToDimensionsDb.apply(raw.dimensions!!)
                posting.partialIssueDisabled = raw.partialIssueDisabled ?: false
                // When scanIt is absent, the entity's scanIt and picture fields keep their default
                // values.
                raw.scanIt?.let { scanIt ->
                    posting.scanIt = scanIt.barcode!!
                    // Adult scan items always get PictureDb.EMPTY. Otherwise the first picture is
                    // used, and EMPTY is stored when the list is null or empty.
                    posting.picture = if (scanIt.isAdult == true) {
                        PictureDb.EMPTY
                    } else {
                        scanIt.pictures
                            ?.firstOrNull()
                            ?.let { mapperToPictureEntity(it) }
                            ?: PictureDb.EMPTY
                    }
                }
            }
        }

        /**
         * The required fields mirror the !! dereferences in applyMap, and items must also be
         * non-empty. scanIt's own fields are checked only when scanIt is present.
         */
        override fun findMissedParams(raw: PostingRaw) {
            nullCheck(
                raw::id,
                raw::name,
                raw::barcode,
                raw::shortNum,
                raw::state,
                raw::dimensions
            )
            nullAndEmptyCollectionCheck(raw::items)

            raw.scanIt?.let { scanIt ->
                nullCheck(
                    scanIt::isAdult,
                    scanIt::barcode,
                    scanIt::pictures
                )
            }
        }

        /**
         * The state rewrite depends on isActive. For example, a raw state resolving to PROBLEM
         * with isActive false is stored as UNDONE. PROBLEM with isActive true, or any other state,
         * is stored unchanged.
         */
        private fun mapDeliveryPostingState(
            stateString: String,
            isActive: Boolean
        ): DeliveryPostingStateDb = DeliveryPostingStateDb.getByValue(stateString).let {
            if (it == DeliveryPostingStateDb.PROBLEM && !isActive) {
                DeliveryPostingStateDb.UNDONE
            } else {
                it
            }
        }
    }

    /**
     * Builds Pvz postings. Unlike the delivery mapper, it applies no defaults and keeps every
     * scanIt picture rather than only the first.
     */
    class MapperToPvzPostingEntity(
        private val mapperToPictureEntity: PictureRaw.MapperToPictureEntity,
        private val mapperToDimensionsDb: DimensionsRaw.MapperToDimensionsDb
    ) : EssentialMapper<PostingRaw, PvzPostingEntity>() {

        /**
         * The value -1 means unset; applyMap refuses to run until a real task id is assigned.
         */
        var taskId = -1L

        override fun applyMap(raw: PostingRaw): PvzPostingEntity {
            check(taskId != -1L) { "taskId must not be -1" }
            return PvzPostingEntity().also { posting ->
                posting.barcode = raw.barcode!!
                posting.id = raw.id!!
                posting.name = raw.name!!
                posting.taskId = taskId
                posting.shortNum = raw.shortNum!!
                posting.state = PvzPostingStateDb.getByValue(raw.state!!)
                posting.dimensions = mapperToDimensionsDb.apply(raw.dimensions!!)
                raw.scanIt?.let { scanIt ->
                    posting.scanIt = scanIt.barcode!!
                    posting.rezonId = scanIt.rezonId!!
                    posting.rezonName = scanIt.name!!
                    // This must be set before the pictures are mapped so that each picture entity
                    // receives this posting's id.
                    mapperToPictureEntity.postingId = posting.id
                    // Every picture is mapped in order, and an empty list yields an empty result.
                    posting.pictures = scanIt.pictures!!.map { it }.map { mapperToPictureEntity(it) }
                }
            }
        }

        override fun findMissedParams(raw: PostingRaw) {
            nullCheck(
                raw::id,
                raw::name,
                raw::barcode,
                raw::shortNum,
                raw::state,
                raw::dimensions
            )
            raw.scanIt?.let { scanIt ->
                nullCheck(
                    scanIt::rezonId,
                    scanIt::name,
                    scanIt::barcode,
                    scanIt::pictures
                )
            }
        }
    }

    /**
     * Builds Jalratro postings from the core required fields only, with no scanIt or picture
     * handling.
     */
    class MapperToJalratroPostingEntity(
        private val mapperToDimensionsDb: DimensionsRaw.MapperToDimensionsDb
    ) : EssentialMapper<PostingRaw, JalratroPostingEntity>() {

        var taskId = -1L

        override fun applyMap(raw: PostingRaw): JalratroPostingEntity {
            check(taskId != -1L) { "taskId must not be -1" }
            return JalratroPostingEntity().also { posting ->
                posting.barcode = raw.barcode!!
                posting.id = raw.id!!
                posting.name = raw.name!!
                posting.taskId = taskId
                posting.shortNum = raw.shortNum!!
                posting.state = JalratroPostingStateDb.getByValue(raw.state!!)
                posting.dimensions = mapperToDimensionsDb.apply(raw.dimensions!!)
            }
        }

        override fun findMissedParams(raw: PostingRaw) {
            nullCheck(
                raw::id,
                raw::name,
                raw::barcode,
                raw::shortNum,
                raw::state,
                raw::dimensions
            )
        }
    }

    /**
     * Builds card postings from id, name, barcode and the task id alone, so findMissedParams
     * requires only those three raw fields.
     */
    class MapperToBankPostingEntity : EssentialMapper<PostingRaw, CardPostingEntity>() {

        var taskId = -1L

        override fun applyMap(raw: PostingRaw): CardPostingEntity {
            check(taskId != -1L) { "taskId must not be -1" }
            return CardPostingEntity().also { posting ->
                posting.id = raw.id!!
                posting.name = raw.name!!
                posting.taskId = taskId
                posting.barcode = raw.barcode!!
            }
        }

        override fun findMissedParams(raw: PostingRaw) {
            nullCheck(
                raw::id,
                raw::name,
                raw::barcode
            )
        }
    }
}
