/*
 * Converts stored postings into domain postings, delegating items to DeliveryItemMapper and state,
 * dimensions, picture and reject reason to their own mappers. mapOrderNames wraps map for rows
 * that pair a posting with its order name. The constructor values are public because
 * DeliveryOrderMapper.mapEntity reaches through them to build postings from entities with the same
 * mapper instances.
 */
package app.di9

import app.mapping2.DimensionsMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingOrderNameDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryPosting
import ru.renlero.flex.common.domain.model.delivery.DeliveryPostingOrderName

class DeliveryPostingMapper(
        val deliveryItemMapper: DeliveryItemMapper,
        val postingStateMapper: PostingStateMapper,
        val dimensionsMapper: DimensionsMapper,
        val pictureMapper: PictureMapper,
        val rejectReasonMapper: RejectReasonMapper
) {

    /**
     * Each stored item becomes one domain item in the same order, and an empty item list gives a
     * posting with no items.
     */
    fun map(model: DeliveryPostingDb): DeliveryPosting {
        return DeliveryPosting(
                barcode = model.barcode,
                clientAmount = model.clientAmount,
                id = model.id,
                scanIt = model.scanIt,
                tareBoxId = model.tareBoxId,
                items = model.items.map { deliveryItemMapper.map(it) },
                name = model.name,
                priceDelivery = model.priceDelivery,
                alcoholServicesValue = model.alcoholServicesValue,
                isAlcohol = model.isAlcohol,
                isActive = model.isActive,
                shortNum = model.shortNum,
                state = postingStateMapper.map(model.state),
                dimensions = dimensionsMapper.toDimensions(model.dimensions),
                orderIdAndTaskId = model.orderIdAndTaskId,
                partialIssueDisabled = model.partialIssueDisabled,
                localRejectReason = rejectReasonMapper.toRejectReason(model.localRejectReason),
                picture = pictureMapper.toPicture(model.picture)
        )
    }

    /**
     * Each row keeps its order name and has its posting fully converted, items included. Output
     * order and size match the input, so two rows give two pairs.
     */
    fun mapOrderNames(models: List<DeliveryPostingOrderNameDb>): ArrayList<DeliveryPostingOrderName> {
        val result = ArrayList<DeliveryPostingOrderName>(models.size)
        models.forEach { model ->
            result.add(DeliveryPostingOrderName(
                    nameOrder = model.nameOrder,
                    posting = map(model.posting)
            ))
        }
        return result
    }

}
