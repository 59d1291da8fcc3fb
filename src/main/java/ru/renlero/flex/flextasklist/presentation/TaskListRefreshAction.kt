/*
 * An Rx Action that, when run, hides the refresh indicator on the presenter's view.
 */
package ru.renlero.flex.flextasklist.presentation

import io.reactivex.functions.Action

class TaskListRefreshAction(private val presenter: TaskListPresenter) : Action {
    override fun run() {
        presenter.view.hideRefresh()
    }
}
