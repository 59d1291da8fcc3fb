/*
 * Total quantity with nullable transferred and accepted counts; EMPTY has total 0 and both null.
 */
package ru.renlero.flex.common.domain.model

data class PvzDetailQuantityData(
    val totalQuantity: Int,
    val transferredQuantity: Int?,
    val acceptedQuantity: Int?
) {

    companion object {
        val EMPTY = PvzDetailQuantityData(0, null, null)
    }
}
