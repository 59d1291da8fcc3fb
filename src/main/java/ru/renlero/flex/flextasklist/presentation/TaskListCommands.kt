/*
 * Declares the presenter side of the task-list screen. The view attaches and detaches through it
 * and forwards user actions to it, such as offer decisions, task completion, and delivery method
 * and car choices.
 */
package ru.renlero.flex.flextasklist.presentation

import java.io.IOException
import java.text.ParseException

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface TaskListCommands : BaseContractPresenter<TaskListView> {
    /**
     * Declares IOException and ParseException so that Java callers of attachView must handle them.
     */
    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: TaskListView)
    override fun detachView()
    fun onTaskDetailsRequested(position: Int)
    fun onGetTasksClicked()
    fun onShiftInfoClicked()
    fun onScreenShown()
    fun onRetryClicked()
    fun showConfirmation()
    fun onPauseShiftClicked()
    fun onRejectOffer()
    fun onAcceptOffer()
    fun onTaskDone(doneMessage: String, forceTaskUpdate: Boolean)
    fun onCalendarClicked()
    fun onDeliveryMethodSelected()
    fun onDeliveryMethodClicked(position: Int)
    fun onCarSelectionClicked()
}
