/*
 * Turns one reason from the API into a RejectReasonEntity; the mapper carries showType and
 * taskType, which a caller assigns before mapping and which applyMap joins into the entity's type.
 */
package ru.renlero.flex.cysavex.data.model.raw.reason

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity
import ru.renlero.flex.common.domain.model.reason.ReasonSetType
import ru.renlero.flex.common.domain.model.reason.ReasonTaskType

/**
 * Промежуточная сущность между API и БД для списка причин.
 */
data class ReasonRaw(
    // Описание причины
    val name: String?,
    // ID причины
    val id: Long?,
    // Признак необходимости фото
    val isPhotoRequired: Boolean?,
) {

    class MapperToReasonEntity : EssentialMapper<ReasonRaw, RejectReasonEntity>() {

        var showType: ReasonSetType? = null
        var taskType: ReasonTaskType? = null

        override fun findMissedParams(raw: ReasonRaw) {
            nullCheck(raw::name, raw::id)
        }

        override fun applyMap(raw: ReasonRaw): RejectReasonEntity = RejectReasonEntity().apply {
            name = raw.name!!
            rmsId = raw.id!!
            // Values A and B give "A_B"; an unassigned one is written as "null".
            type = "${showType}_${taskType}"
            // The photo flag is not checked for null, so a missing one becomes false.
            isPhotoRequired = raw.isPhotoRequired ?: false
        }

    }

}
