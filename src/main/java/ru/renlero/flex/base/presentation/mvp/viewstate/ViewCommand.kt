package ru.renlero.flex.base.presentation.mvp.viewstate

/**
 * A call on the view that a [ViewState] queues under [tag] and replays on attach.
 */
interface ViewCommand {
    val tag: String

    fun call()
}
