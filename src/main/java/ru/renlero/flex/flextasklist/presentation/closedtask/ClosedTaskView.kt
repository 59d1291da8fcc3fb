/*
 * Display operations the presenter calls on the closed-task screen: list items, empty-state toggle
 * and a copy message.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import task.info.TaskInfo
import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface ClosedTaskView : BaseContractView {
    fun showEmptyState(isVisible: Boolean)

    fun showItems(items: List<TaskInfo>)

    fun showMessage(value: CharSequence, feedbackMessage: String)
}
