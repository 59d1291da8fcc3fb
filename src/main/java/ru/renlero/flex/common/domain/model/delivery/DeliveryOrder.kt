/*
 * Models one delivery order made of postings, exposing a flattened item list and flags derived
 * from its state, plus a factory for a default order. The nested State enum pairs each status with
 * a numeric id and with color, text and icon resources. Only payment and useSecureCode can change
 * after construction.
 */
package ru.renlero.flex.common.domain.model.delivery

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Payment

data class DeliveryOrder(
    val idAndTaskId: String,
    val isPaymentBySavedCardAllowed: Boolean,
    val name: String,
    val postings: List<DeliveryPosting>,
    val state: State,
    val taskId: Long,
    val hasAdultContent: Boolean,
    val isVerificationSucceed: Boolean,
    val isFullPrepaid: Boolean,
    val hasAlcoholContent: Boolean,
    var payment: Payment?,
    val partialIssueDisabled: Boolean,
    val isPrincipal: Boolean,
    var useSecureCode: Boolean
) {
    /**
     * Rebuilt on every access by appending each posting's items in posting order, so postings with
     * 2 and 3 items give a new list of 5; no postings give an empty list.
     */
    val items: List<DeliveryItem>
        get() = ArrayList<DeliveryItem>().apply {
            postings.forEach { posting ->
                addAll(posting.items)
            }
        }

    /**
     * Every state except UNDONE counts as done, including PARTIALLY_DONE and REJECT.
     */
    val isDone
        get() = state != State.UNDONE

    val isFullyRejected
        get() = state == State.REJECT

    companion object {
        /**
         * Gives an UNDONE order with empty strings, task id 0, no payment and verification marked
         * as succeeded; only the four parameters can be set.
         */
        fun getDefault(
            postings: List<DeliveryPosting> = emptyList(),
            hasAlcoholContent: Boolean = false,
            partialIssueDisabled: Boolean = false,
            isFullPrepaid: Boolean = false
        ) =
            DeliveryOrder(
                "",
                isPaymentBySavedCardAllowed = false,
                name = "",
                postings,
                state = State.UNDONE,
                0L,
                hasAdultContent = false,
                isVerificationSucceed = true,
                isFullPrepaid,
                hasAlcoholContent,
                payment = null,
                partialIssueDisabled,
                isPrincipal = false,
                useSecureCode = false
            )
    }

    /**
     * The ids run 0 to 3 in declaration order.
     */
    enum class State(val id: Int, @ColorRes val colorId: Int, @StringRes val orderTextId: Int, @DrawableRes val iconId: Int) {
        UNDONE(0, R.color.taskNotStarted, R.string.order_status_ready_to_give_out, R.drawable.ic_receipt),
        DONE(1, R.color.accentSecondary, R.string.order_status_given_out, R.drawable.ic_check_s),
        PARTIALLY_DONE(2, R.color.ozOrange, R.string.order_status_given_out_partly, R.drawable.ic_check_s_orange),
        REJECT(3, R.color.colorAccentAlert, R.string.order_status_annulled, R.drawable.ic_cross_m)
    }
}
