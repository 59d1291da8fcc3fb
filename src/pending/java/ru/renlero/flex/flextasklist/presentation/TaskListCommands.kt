package ru.renlero.flex.flextasklist.presentation

import java.io.IOException
import java.text.ParseException

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface TaskListCommands : BaseContractPresenter {
    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: ViewStateMarker)
    override fun detachView()
    fun onTaskClicked(position: Int)
    fun onTaskDetailsRequested(position: Int)
    fun hideError()
    fun showError()
    fun refreshTasks()
    fun hideLoading()
    fun showLoading()
    fun closeScreen()
    fun openShiftDialog()
    fun showTaskList()
    fun showEmptyState()
    fun showConfirmation()
    fun showTaskCancelled()
    fun showDoneMessage(doneMessage: String, forceTaskUpdate: Boolean)
}
