/*
 * Optional totals for weight and counts; any field may be null.
 */
package ru.renlero.flex.common.data.dbmodel

data class QuantityDb(
    val sumWeightGr: Double?,
    val orderQuantity: Int?,
    val tareBoxQuantity: Int?,
    val itemsQuantity: Int?,
    val postingsQuantity: Int?,
)
