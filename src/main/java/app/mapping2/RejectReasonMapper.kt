/*
 * Converts reject reasons between the domain and stored forms in both directions, copying the id,
 * name and photo-required flag field for field.
 */
package app.mapping2

import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.domain.model.reason.RejectReason

class RejectReasonMapper {

    fun toRejectReasonDb(model: RejectReason): RejectReasonDb = RejectReasonDb(
        rmsId = model.rmsId,
        name = model.name,
        isPhotoRequired = model.isPhotoRequired
    )

    fun toRejectReason(model: RejectReasonDb): RejectReason = RejectReason(
        rmsId = model.rmsId,
        name = model.name,
        isPhotoRequired = model.isPhotoRequired
    )
}
