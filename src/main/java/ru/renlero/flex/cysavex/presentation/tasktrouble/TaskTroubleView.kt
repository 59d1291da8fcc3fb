/*
 * Lets the presenter show the loaded trouble reasons and reveal the save button.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.common.domain.model.reason.RejectReason

interface TaskTroubleView : BaseContractView {

    fun showTaskTroubles(taskTroubles: List<RejectReason>)

    fun showSaveButton()
}
