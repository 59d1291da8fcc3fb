/*
 * Describes a rejected quantity of one item, with its reason and an optional dataMatrix.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class RejectedItem(
    val itemId: Long,
    val reasonId: Long,
    val reasonName: String,
    val quantity: Int,
    val dataMatrix: String?
)
