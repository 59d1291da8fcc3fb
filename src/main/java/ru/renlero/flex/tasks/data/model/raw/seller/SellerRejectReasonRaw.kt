/*
 * Maps a raw reject reason with nullable fields into a SellerRejectReasonEntity. It attaches the
 * taskId that the caller sets on the mapper beforehand.
 */
package ru.renlero.flex.tasks.data.model.raw.seller

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity

data class SellerRejectReasonRaw(
    val id: Long?,
    val description: String?
) {
    class MapperToSellerRejectReasonEntity : EssentialMapper<SellerRejectReasonRaw, SellerRejectReasonEntity>() {

        /**
         * Defaults to 0, so a taskId that was never set links every entity to task 0.
         */
        var taskId: Long = 0

        override fun applyMap(raw: SellerRejectReasonRaw): SellerRejectReasonEntity {
            val entity = SellerRejectReasonEntity()
            // Both !! throw on null; findMissedParams checks the same two fields.
            entity.id = raw.id!!
            entity.taskId = taskId
            entity.description = raw.description!!
            return entity
        }

        override fun findMissedParams(raw: SellerRejectReasonRaw) {
            nullCheck(raw::id, raw::description)
        }
    }
}
