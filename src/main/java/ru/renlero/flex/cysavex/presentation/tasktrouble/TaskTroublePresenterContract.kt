/*
 * Declares the presenter calls the trouble screen needs beyond the base contract: taking the
 * screen arguments and submitting the chosen reject reason.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph.TaskTroubleScreen.TaskTroubleArgs

interface TaskTroublePresenterContract : BaseContractPresenter<TaskTroubleView> {

    fun submitRejectReason(rejectReason: RejectReason)

    fun initArguments(arguments: TaskTroubleArgs)
}
