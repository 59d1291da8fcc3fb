/*
 * Converts one stored client-return item row into its domain model. Plain fields are copied as
 * they are, while picture, item state and reject reason conversion is handed to the three injected
 * mappers.
 */
package app.clientreturn.mapping

import app.mapping2.ItemStateMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem

class ClientReturnItemMapper @Inject constructor(
    val itemStateMapper: ItemStateMapper,
    val pictureMapper: PictureMapper,
    val rejectReasonMapper: RejectReasonMapper
) {

    /**
     * The row is only read; every call builds a new ClientReturnItem. ClientReturnTaskMapper calls
     * this once for each nested item of a task.
     */
    fun map(model: ClientReturnItemDb) = ClientReturnItem(
        uuid = model.uuid,
        name = model.name,
        rezonId = model.rezonId,
        itemId = model.itemId,
        picture = pictureMapper.toPicture(model.picture),
        eans = model.eans,
        taskId = model.taskId,
        state = itemStateMapper.toItemState(model.state),
        localRejectReason = rejectReasonMapper.toRejectReason(model.localRejectReason),
        localIsSelected = model.localIsSelected
    )

}
