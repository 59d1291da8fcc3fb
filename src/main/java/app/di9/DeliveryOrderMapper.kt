/*
 * Turns stored delivery orders into domain orders, either from database rows through map and
 * mapList or from entities through mapEntity. map hands each posting to DeliveryPostingMapper,
 * which in turn hands each item to DeliveryItemMapper, so one call builds the whole order tree.
 * mapEntity builds the same tree inline from entity types, reaching the posting and item
 * sub-mappers through the public fields of deliveryPostingMapper. Order-level fields, state and
 * payment are handled the same way on both paths.
 */
package app.di9

import app.mapping2.OrderStateMapper
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.domain.model.delivery.DeliveryItem
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.common.domain.model.delivery.DeliveryPosting

class DeliveryOrderMapper(
        private val deliveryPostingMapper: DeliveryPostingMapper,
        private val orderStateMapper: OrderStateMapper,
        private val paymentMapper: PaymentMapper
) {

    /**
     * Keeps the input order and sizes the list up front. For three rows it returns a three-element
     * list with each order in the same position, and an empty input gives an empty list.
     */
    fun mapList(models: List<DeliveryOrderDb>): ArrayList<DeliveryOrder> {
        val result = ArrayList<DeliveryOrder>(models.size)
        models.forEach { model ->
            result.add(map(model))
        }
        return result
    }

    /**
     * The fully qualified parameter type is the same DeliveryOrderDb imported above. Order-level
     * fields are copied straight across, and only postings, state and payment pass through other
     * mappers.
     */
    fun map(model: ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb): DeliveryOrder {
        // A null payment stays null without calling paymentMapper, while a present one is
        // converted. The posting list keeps its stored order, with one domain posting per stored
        // posting.
        return DeliveryOrder(
                idAndTaskId = model.idAndTaskId,
                name = model.name,
                postings = model.postings.map { deliveryPostingMapper.map(it) },
                state = orderStateMapper.toState(model.state),
                taskId = model.taskId,
                hasAdultContent = model.hasAdultContent,
                hasAlcoholContent = model.hasAlcoholContent,
                isVerificationSucceed = model.isVerificationSucceed,
                isFullPrepaid = model.isFullPrepaid,
                payment = model.payment?.let { paymentMapper.toPayment(it) },
                partialIssueDisabled = model.partialIssueDisabled,
                isPrincipal = model.isPrincipal,
                useSecureCode = model.useSecureCode,
                isPaymentBySavedCardAllowed = model.isPaymentBySavedCardAllowed
        )
    }

    /**
     * This must be kept in step by hand with map, DeliveryPostingMapper.map and
     * DeliveryItemMapper.map. A field added to any of these domain models has to be copied here as
     * well, because entity postings and items never go through those mappers' map functions.
     */
    fun mapEntity(model: ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity): DeliveryOrder {
        // The order-level fields after postings are the same as in map, including the
        // null-preserving payment handling.
        return DeliveryOrder(
                idAndTaskId = model.idAndTaskId,
                name = model.name,
                postings = model.postings.map { posting ->
                    // Entity items are mapped field by field with the item mapper's own sub-mappers
                    val items = posting.items.map { item ->
                        val itemMapper = deliveryPostingMapper.deliveryItemMapper
                        // Uses the same field list as DeliveryItemMapper.map, applied to an entity
                        // item. Picture, state and reject reason still go through that mapper's
                        // sub-mappers, so their conversions match the row path.
                        DeliveryItem(
                                uuid = item.uuid,
                                rezonId = item.rezonId,
                                itemId = item.itemId,
                                picture = itemMapper.pictureMapper.toPicture(item.picture),
                                localIsSelected = item.localIsSelected,
                                price = item.price,
                                isPassportRequired = item.isPassportRequired,
                                postingId = item.postingId,
                                name = item.name,
                                eans = item.eans,
                                state = itemMapper.itemStateMapper.toItemState(item.state),
                                dataMatrix = item.dataMatrix,
                                localRejectReason = itemMapper.rejectReasonMapper.toRejectReason(item.localRejectReason),
                                localIsGiveoutRejected = item.localIsGiveoutRejected
                        )
                    }
                    // Mirrors DeliveryPostingMapper.map: priceDelivery, dimensions and
                    // orderIdAndTaskId are copied. The sub-mappers are reached through
                    // deliveryPostingMapper, so both paths share the same instances.
                    DeliveryPosting(
                            barcode = posting.barcode,
                            clientAmount = posting.clientAmount,
                            id = posting.id,
                            scanIt = posting.scanIt,
                            tareBoxId = posting.tareBoxId,
                            items = items,
                            name = posting.name,
                            priceDelivery = posting.priceDelivery,
                            alcoholServicesValue = posting.alcoholServicesValue,
                            isAlcohol = posting.isAlcohol,
                            isActive = posting.isActive,
                            shortNum = posting.shortNum,
                            state = deliveryPostingMapper.postingStateMapper.map(posting.state),
                            dimensions = deliveryPostingMapper.dimensionsMapper.toDimensions(posting.dimensions),
                            orderIdAndTaskId = posting.orderIdAndTaskId,
                            partialIssueDisabled = posting.partialIssueDisabled,
                            localRejectReason = deliveryPostingMapper.rejectReasonMapper.toRejectReason(posting.localRejectReason),
                            picture = deliveryPostingMapper.pictureMapper.toPicture(posting.picture)
                    )
                },
                state = orderStateMapper.toState(model.state),
                taskId = model.taskId,
                hasAdultContent = model.hasAdultContent,
                hasAlcoholContent = model.hasAlcoholContent,
                isVerificationSucceed = model.isVerificationSucceed,
                isFullPrepaid = model.isFullPrepaid,
                payment = model.payment?.let { paymentMapper.toPayment(it) },
                partialIssueDisabled = model.partialIssueDisabled,
                isPrincipal = model.isPrincipal,
                useSecureCode = model.useSecureCode,
                isPaymentBySavedCardAllowed = model.isPaymentBySavedCardAllowed
        )
    }

}
