/*
 * Holds one delivery item as an immutable value implementing BaseItem, with price, passport
 * requirement, posting id, barcodes, state and data matrix, plus local selection and rejection
 * fields. The issued flag is derived from state rather than stored, and a companion factory builds
 * a blank item where only id, price and selection can be set.
 */
package ru.renlero.flex.common.domain.model.delivery

import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.common.domain.model.ItemState
import ru.renlero.flex.common.domain.model.Picture
import ru.renlero.flex.common.domain.model.reason.RejectReason

data class DeliveryItem(
    override val uuid: String,
    override val name: String,
    override val rezonId: Long,
    override val itemId: Long,
    override val picture: Picture,
    override val localIsSelected: Boolean,
    val price: Double,
    val isPassportRequired: Boolean,
    val postingId: Long,
    val eans: List<String>,
    val state: ItemState,
    val dataMatrix: String,
    val localRejectReason: RejectReason,
    val localIsGiveoutRejected: Boolean
) : BaseItem {
    /**
     * True only when state is ItemState.DONE; any other state, including the UNDONE default, reads
     * as not issued.
     */
    val issued: Boolean
        get() = state == ItemState.DONE

    companion object {
        /**
         * Builds a placeholder with empty strings, zero ids, Picture.EMPTY, no barcodes and
         * RejectReason.EMPTY; for example getDefault(itemId = 5, price = 10.0) gives an unselected
         * item whose issued is false.
         */
        fun getDefault(
            itemId: Long = 0, price: Double = 0.0,
            localIsSelected: Boolean = false
        ): DeliveryItem = DeliveryItem(
            uuid = "",
            name = "",
            rezonId = 0,
            itemId = itemId,
            picture = Picture.EMPTY,
            localIsSelected = localIsSelected,
            price = price,
            isPassportRequired = false,
            postingId = 0,
            eans = emptyList(),
            state = ItemState.UNDONE,
            dataMatrix = "",
            localRejectReason = RejectReason.EMPTY,
            localIsGiveoutRejected = false
        )
    }
}
