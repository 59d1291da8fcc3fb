/*
 * Lists what the pvz task screen calls on its presenter beyond the shared TaskPresenter contract,
 * and restates view attach and detach from that contract.
 */
package ru.renlero.flex.tasks.presentation.pvz.task

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.pvz.PvzTask

interface PvzTaskPresenterApi : TaskPresenter<PvzTask, PvzTaskView> {
    fun showTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onRetry()
    fun callPhone()
    override fun attachView(view: PvzTaskView)
    override fun detachView()
}
