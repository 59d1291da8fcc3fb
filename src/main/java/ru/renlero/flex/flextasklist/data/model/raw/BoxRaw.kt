/*
 * Raw box record with a mapper to FBoxEntity. The mapper's mutable taskId is stamped on every
 * entity it builds, so set it before mapping a task's boxes.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.flex.FBoxEntity

class BoxRaw(
    val id: String?,
    val externalId: String?,
    val weight: Int?
) {
    class MapperToBox : EssentialMapper<BoxRaw, FBoxEntity>() {
        /**
         * Defaults to 0, and each entity gets that value unless a caller sets it first.
         */
        var taskId = 0L

        override fun applyMap(raw: BoxRaw): FBoxEntity {
            return FBoxEntity().also {
                it.taskId = taskId
                // Each !! throws NullPointerException on a null field.
                it.id = raw.id!!
                it.externalId = raw.externalId!!
                it.weight = raw.weight!!
            }
        }

        override fun findMissedParams(raw: BoxRaw) {
            with(raw) { nullCheck(::id, ::externalId, ::weight) }
        }
    }
}
