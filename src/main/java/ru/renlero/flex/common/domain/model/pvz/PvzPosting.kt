/*
 * Immutable model of a pickup-point posting that fills the Posting contract with dimensions and a
 * short number. Its State enum pairs each status with a color resource and with delivery and
 * return text resources. getDefault builds a blank placeholder that carries only the given id.
 */
package ru.renlero.flex.common.domain.model.pvz

import app.task2.Posting
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Dimensions
import ru.renlero.flex.common.domain.model.reason.RejectReason

data class PvzPosting(
        override val dimensions: Dimensions,
        override val shortNum: Int,
        val barcode: String,
        val id: Long,
        val name: String,
        val state: State,
        val taskId: Long,
        val localIsSelected: Boolean, // Состояние выбора заказа
        val localRejectReason: RejectReason,
        val scanIt: String
): Posting {

    /**
     * PROBLEM counts as done along with DONE, so only UNDONE postings are unfinished.
     */
    fun isDone(): Boolean = state != State.UNDONE

    /**
     * UNDONE carries -1 for both text ids, which is not a real resource and marks that no state
     * text exists.
     */
    enum class State(val colorId: Int, val deliveryTextId: Int, val returnTextId: Int) {
        UNDONE(R.color.textColorSecondary, -1, -1),
        DONE(
            R.color.accentSecondary,
            R.string.posting_pvz_delivery_state_given_out,
            R.string.posting_pvz_return_state_given_out
        ),
        PROBLEM(
            R.color.colorAccentAlert,
            R.string.posting_pvz_delivery_state_annulled,
            R.string.posting_pvz_return_state_annulled
        )
    }

    companion object {
        fun getDefault(id: Long = 0L) = PvzPosting(
                dimensions = Dimensions.EMPTY,
                shortNum = 0,
                barcode = "",
                id = id,
                name = "",
                state = State.UNDONE,
                taskId = 0L,
                localIsSelected = true,
                localRejectReason = RejectReason.EMPTY,
                scanIt = ""
        )
    }
}
