package ru.renlero.flex.tasks.presentation.common

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.memo.navigation.MemoNavGraph

interface TaskPresenter<T : FullInfoTask, V : TaskView<T>> : BaseContractPresenter<V> {
    fun getTaskId(): Long
    fun setTaskId(taskId: Long)

    fun onReassignConfirmed()
    fun onRevertStateClick()
    fun onRevertStateConfirmed()
    fun onCancelClick()
    fun onRetryClick()
    fun onScreenHidden()
    fun onStartedLimitConfirmed()
    fun onTaskOpened()
    fun onTaskClosed()
    fun onCallClick()
    /**
     * BaseTaskFragment calls this with results posted under "KEY_REQUEST_MEMO" to the activity's
     * fragment manager.
     */
    fun resolveMemoResult(result: MemoNavGraph.MemoScreen.Result)

    /** Arms the state button's action once the screen's view is made. */
    fun onViewCreated()

    /** The task changed: the state button is armed again. */
    fun onTaskUpdated()
}
