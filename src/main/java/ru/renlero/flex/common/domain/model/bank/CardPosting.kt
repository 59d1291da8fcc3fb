/*
 * Value type for one card posting, compared by id, name and barcode together.
 */
package ru.renlero.flex.common.domain.model.bank

data class CardPosting(
    val id: Long,
    val name: String,
    val barcode: String
)
