/*
 * Holds a seller cargo in raw nullable form and maps it to a SellerCargoEntity. findMissedParams
 * null-checks id, state and type, which applyMap then force-unwraps, turning the state and type
 * strings into enums through getByValue.
 */
package ru.renlero.flex.common.data.model.raw.seller

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoStateDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoTypeDb
import ru.renlero.flex.common.data.entities.seller.SellerCargoEntity

data class SellerCargoRaw(
    val id: Long?,
    val barcode: String?,
    //enum[SellerCargoStateDb]
    val state: String?,
    //enum[SellerCargoTypeDb]
    val type: String?
) {
    class MapperToSellerCargoEntity() : EssentialMapper<SellerCargoRaw, SellerCargoEntity>() {

        /**
         * Defaults to 0 and is copied into every entity mapped, so set it before mapping.
         */
        var taskId: Long = 0

        override fun applyMap(raw: SellerCargoRaw): SellerCargoEntity {
            return SellerCargoEntity().apply {
                // A null barcode becomes an empty string, so it is left out of the null check.
                barcode = raw.barcode.orEmpty()
                id = raw.id!!
                taskId = this@MapperToSellerCargoEntity.taskId
                state = SellerCargoStateDb.getByValue(raw.state!!)
                type = SellerCargoTypeDb.getByValue(raw.type!!)
            }
        }

        override fun findMissedParams(raw: SellerCargoRaw) {
            nullCheck(raw::id, raw::state, raw::type)
        }
    }
}
