/*
 * Immutable id-and-description pair whose companion EMPTY instance has id -1 and blank text.
 */
package ru.renlero.flex.common.data.dbmodel.seller

data class SellerRejectReasonDb(
    val id: Long,
    val description: String
) {
    companion object {
        val EMPTY = SellerRejectReasonDb(-1L, "")
    }
}
