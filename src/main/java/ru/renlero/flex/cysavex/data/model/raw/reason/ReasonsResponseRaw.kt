/*
 * Flattens a response of reason sets into one list of entities, passing every set through the set
 * mapper in turn.
 */
package ru.renlero.flex.cysavex.data.model.raw.reason

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity

/**
 * Используется в API для получения списка причин
 * [ru.renlero.flex.cysavex.data.model.raw.reason.ReasonSetRaw] используется для хранения набора причин
 */
data class ReasonsResponseRaw constructor(
    val reasonsSet: List<ReasonSetRaw>?
) {

    class MapperToReasonSetList(private val mapperToReasonSetEntity: ReasonSetRaw.MapperToReasonSetEntity) :
        EssentialMapper<ReasonsResponseRaw, List<RejectReasonEntity>>() {

        override fun findMissedParams(raw: ReasonsResponseRaw) {
            nullAndEmptyCollectionCheck(raw::reasonsSet)
        }

        /**
         * flatMap keeps set order and joins the results; a set whose types fail to parse adds
         * nothing, so the list may be empty even when sets exist.
         */
        override fun applyMap(raw: ReasonsResponseRaw): List<RejectReasonEntity> =
            raw.reasonsSet!!
                .flatMap { mapperToReasonSetEntity(it) }
    }
}
