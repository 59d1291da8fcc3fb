/*
 * Models one posting inside a Jalratro task: its server fields, plus a local selection flag and
 * reject reason, and a state whose enum supplies the colour and texts used to show it.
 */
package ru.renlero.flex.common.domain.model.jalratro

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.task2.Posting
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Dimensions
import ru.renlero.flex.common.domain.model.reason.RejectReason

data class JalratroPosting(
    override val dimensions: Dimensions,
    override val shortNum: Int,

    val barcode: String,
    val id: Long,
    val name: String,
    val state: State,
    val taskId: Long,

    val localIsSelected: Boolean,
    val localRejectReason: RejectReason
) : Posting {

    /**
     * Each state carries a colour and two string ids, one used for delivery wording and one for
     * uncalled-return wording.
     */
    enum class State(
        @ColorRes val colorId: Int,
        @StringRes val deliveryTextId: Int,
        @StringRes val uncalledReturnTextId: Int
    ) {
        /**
         * UNDONE has -1 in both text slots instead of a string resource, so only DONE and PROBLEM
         * have texts to show.
         */
        UNDONE(
            R.color.textColorSecondary,
            -1,
            -1
        ),
        DONE(
            R.color.accentSecondary,
            R.string.posting_jalratro_delivery_state_given_out,
            R.string.posting_jalratro_uncalled_return_state_given_out
        ),
        PROBLEM(
            R.color.colorAccentAlert,
            R.string.posting_jalratro_delivery_state_annulled,
            R.string.posting_jalratro_uncalled_return_state_annulled
        )
    }

    /**
     * PROBLEM also counts as done, since only UNDONE returns false.
     */
    fun isDone(): Boolean {
        return state != State.UNDONE
    }
}
