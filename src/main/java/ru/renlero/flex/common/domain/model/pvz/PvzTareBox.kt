/*
 * Immutable model of a tare box in a pickup-point task, with a state enum that gives one color and
 * one text resource per status, and a blank default factory.
 */
package ru.renlero.flex.common.domain.model.pvz

import ru.renlero.flex.R

data class PvzTareBox(
        val id: Long,
        val state: State,
        val barcode: String,
        val taskId: Long,
        val localIsSelected: Boolean
) {

    /**
     * PROBLEM is treated as done, so only UNDONE is unfinished.
     */
    fun isDone(): Boolean = state != State.UNDONE

    enum class State(val colorId: Int, val textId: Int) {
        UNDONE(R.color.textColorSecondary, -1),
        DONE(R.color.accentSecondary, R.string.posting_pvz_delivery_state_given_out),
        PROBLEM(R.color.colorAccentAlert, R.string.posting_pvz_delivery_state_annulled)
    }

    companion object {
        fun getDefault(id: Long = 0L) = PvzTareBox(
                id = id,
                state = State.UNDONE,
                barcode = "",
                taskId = 0L,
                localIsSelected = true
        )
    }
}
