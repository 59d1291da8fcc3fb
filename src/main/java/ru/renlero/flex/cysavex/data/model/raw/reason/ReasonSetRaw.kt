/*
 * Maps one set of reasons to entities that all share the set's show and task types. applyMap
 * parses both type strings, stores them on the shared reason mapper, and only then maps each
 * reason, so the entities get this set's types.
 */
package ru.renlero.flex.cysavex.data.model.raw.reason

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity
import ru.renlero.flex.common.domain.model.reason.ReasonSetType
import ru.renlero.flex.common.domain.model.reason.ReasonTaskType

/**
 * Набор причин
 */
data class ReasonSetRaw(
    val reasons: List<ReasonRaw>?,
    val showType: String?,
    val taskType: String?
) {

    class MapperToReasonSetEntity(private val mapperToReasonEntity: ReasonRaw.MapperToReasonEntity) :
        EssentialMapper<ReasonSetRaw, List<RejectReasonEntity>>() {

        override fun findMissedParams(raw: ReasonSetRaw) {
            nullCheck(raw::showType, raw::taskType, raw::reasons)
        }

        override fun applyMap(raw: ReasonSetRaw): List<RejectReasonEntity> {
            // If either value is missing or cannot be parsed, the exception is swallowed and the
            // whole set yields an empty list.
            val (showType: ReasonSetType, taskType: ReasonTaskType) = runCatching {
                ReasonSetType.getByValue(raw.showType!!) to ReasonTaskType.getByValue(raw.taskType!!)
            }.getOrNull() ?: return listOf()
            mapperToReasonEntity.apply {
                this.showType = showType
                this.taskType = taskType
            }

            return raw.reasons!!.map { mapperToReasonEntity(it) }
        }

    }
}
