/*
 * Models one delivery posting as an immutable data class implementing Posting, holding its items,
 * amounts, status and reject reason. Selection is derived from the items rather than stored, and
 * each status bundles the resources that render it. A companion factory builds a placeholder from
 * the EMPTY constants.
 */
package ru.renlero.flex.common.domain.model.delivery

import app.task2.Posting
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Dimensions
import ru.renlero.flex.common.domain.model.Picture
import ru.renlero.flex.common.domain.model.reason.RejectReason

data class DeliveryPosting(
    override val dimensions: Dimensions,
    override val shortNum: Int,
    val barcode: String,
    val scanIt: String?,
    val tareBoxId: Long?,
    val clientAmount: Double,
    val alcoholServicesValue: Double,
    val isAlcohol: Boolean,
    val isActive: Boolean,
    val id: Long,
    val items: List<DeliveryItem>,
    val name: String,
    val priceDelivery: Double,
    val state: State,
    val orderIdAndTaskId: String,
    val partialIssueDisabled: Boolean,
    val localRejectReason: RejectReason,
    val picture: Picture
) : Posting {
    /**
     * Computed from the items on every read, so it cannot drift from them; with an empty item list
     * all() yields true, so a posting with no items counts as selected.
     */
    val localIsSelected: Boolean get() = items.all { it.localIsSelected }

    /**
     * Each state pairs a numeric id with a color resource and a text resource used to display it.
     */
    enum class State(val id: Int, val colorId: Int, val postingTextId: Int) {
        UNDONE(
            0,
            R.color.textColorSecondary,
            R.string.posting_status_ready_to_give_out
        ),
        DONE(
            1,
            R.color.accentSecondary,
            R.string.order_status_posting_given_out
        ),
        PARTIALLY_DONE(
            2,
            R.color.ozOrange,
            R.string.order_status_posting_given_out_partly
        ),
        PROBLEM(
            3,
            R.color.colorAccentAlert,
            R.string.order_status_posting_annulled
        )
    }

    companion object {
        /**
         * Unspecified fields get empty strings, zero ids, state UNDONE and both isAlcohol and
         * isActive true; scanIt is an empty string while tareBoxId is null.
         */
        fun getDefault(
            items: List<DeliveryItem> = emptyList(),
            clientAmount: Double = 0.0,
            priceDelivery: Double = 0.0,
            alcoholServicesValue: Double = 0.0
        ) =
            DeliveryPosting(
                Dimensions.EMPTY,
                0,
                "",
                "",
                null,
                clientAmount,
                alcoholServicesValue,
                true,
                true,
                0,
                items,
                "",
                priceDelivery,
                State.UNDONE,
                "",
                false,
                RejectReason.EMPTY,
                Picture.EMPTY
            )
    }
}
