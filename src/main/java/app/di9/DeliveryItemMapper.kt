/*
 * Builds a domain delivery item from its stored row. Plain fields are copied as they are, while
 * picture, state and reject reason each go through their own mapper.
 */
package app.di9

import app.mapping2.ItemStateMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryItem

/**
 * The sub-mappers are public so that DeliveryOrderMapper.mapEntity can reuse these same instances
 * when it builds items from entities by hand.
 */
class DeliveryItemMapper(
        val itemStateMapper: ItemStateMapper,
        val pictureMapper: PictureMapper,
        val rejectReasonMapper: RejectReasonMapper
) {

    /**
     * Each call returns a new item, and the fields whose names start with local are copied exactly
     * as stored.
     */
    fun map(model: DeliveryItemDb): DeliveryItem {
        return DeliveryItem(
                uuid = model.uuid,
                rezonId = model.rezonId,
                itemId = model.itemId,
                picture = pictureMapper.toPicture(model.picture),
                localIsSelected = model.localIsSelected,
                price = model.price,
                isPassportRequired = model.isPassportRequired,
                postingId = model.postingId,
                name = model.name,
                eans = model.eans,
                state = itemStateMapper.toItemState(model.state),
                dataMatrix = model.dataMatrix,
                localRejectReason = rejectReasonMapper.toRejectReason(model.localRejectReason),
                localIsGiveoutRejected = model.localIsGiveoutRejected
        )
    }

}
