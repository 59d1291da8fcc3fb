package ru.renlero.flex.flextasklist.presentation

import od.a_2

class TaskListRefreshAction(private val presenter: TaskListPresenter) : a_2 {
    override fun run() {
        presenter.view.hideRefresh()
    }
}
