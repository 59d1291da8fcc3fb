/*
 * Models one scannable cargo item of a seller pickup, either a container or a posting, with its
 * completion state, owning task id, a local selection flag and the set of values accepted when it
 * is scanned. Each State constant carries a colour, a status text and one icon per cargo type.
 * getIconIdByStateAndType uses the item's Type to pick which of the state's two icons to show.
 * getDefault builds a placeholder with zero ids.
 */
package ru.renlero.flex.common.domain.model.seller

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.flex.R

data class SellerCargo(
    val id: Long,
    val state: State,
    val type: Type,
    val taskId: Long,
    val localIsSelected: Boolean,
    val valueToScan: Set<String>
) {
    companion object {
        fun getDefault(
            type: Type,
            state: State = State.UNDONE,
            localIsSelected: Boolean = false
        ): SellerCargo {
            return SellerCargo(
                id = 0,
                state = state,
                type = type,
                taskId = 0,
                localIsSelected = localIsSelected,
                valueToScan = setOf("")
            )
        }
    }

    enum class State(
        @ColorRes val colorId: Int,
        @StringRes val textId: Int,
        @DrawableRes val postingIconId: Int,
        @DrawableRes val containerIconId: Int
    ) {
        /**
         * UNDONE has no status string: its textId is -1 instead of a string resource id.
         */
        UNDONE(
            R.color.textColorSecondary,
            -1,
            R.drawable.ic_posting_ready,
            R.drawable.ic_container_ready
        ),
        DONE(
            R.color.accentSecondary,
            R.string.posting_seller_pickup_state_given_out,
            R.drawable.ic_posting_accepted,
            R.drawable.ic_container_accepted
        ),
        PROBLEM(
            R.color.colorAccentAlert,
            R.string.posting_seller_pickup_state_annulled,
            R.drawable.ic_posting_rejected,
            R.drawable.ic_container_rejected
        );
    }

    enum class Type(val value: String, @StringRes val textId: Int, @StringRes val copyInfoId: Int) {
        CONTAINER("Container", R.string.seller_container_title, R.string.copy_info_container),
        POSTING("Posting", R.string.seller_posting_title, R.string.copy_info_posting)
    }

    /**
     * The when covers every Type constant without an else, so adding a Type forces a new branch
     * here. For example, a PROBLEM posting yields ic_posting_rejected.
     */
    fun getIconIdByStateAndType(): Int {
        return when (type) {
            Type.POSTING -> state.postingIconId
            Type.CONTAINER -> state.containerIconId
        }
    }

    /**
     * True for both DONE and PROBLEM, so a rejected item also counts as done.
     */
    val isDone: Boolean
        get() = state != State.UNDONE
}
