/*
 * Maps raw package dimensions to DimensionsDb, whose field names give sizes in millimetres and
 * weight in grams.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.DimensionsDb

data class DimensionsRaw(
        val width: Long?,
        val height: Long?,
        val length: Long?,
        val weight: Long?
) {
    class MapperToDimensionsDb : EssentialMapper<DimensionsRaw, DimensionsDb>() {
        override fun applyMap(raw: DimensionsRaw): DimensionsDb = DimensionsDb(
                widthMm = raw.width ?: 0,
                heightMm = raw.height ?: 0,
                lengthMm = raw.length ?: 0,
                weightGr = raw.weight ?: 0
        )

        /**
         * Nothing is checked here because applyMap substitutes 0 for any missing size or weight.
         */
        override fun findMissedParams(raw: DimensionsRaw) {
        }
    }
}
