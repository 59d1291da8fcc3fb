/*
 * Lists the commands the giveout presenter sends to its screen: boxes, task type, distance
 * warning, loading state, drop-state check and opening a URL. openUrl, hideLoading and
 * showFarFromTask carry a SkipScenario view-state command annotation; the rest do not.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.flex.Box
import uimodel.GiveoutUiModel

interface GiveoutView : BaseContractView {
	fun showBoxes(boxList: List<Box>)
	@ViewStateCommand(SkipScenario::class)
	fun openUrl(url: String)
	@ViewStateCommand(SkipScenario::class)
	fun hideLoading()
	@ViewStateCommand(SkipScenario::class)
	fun showFarFromTask(maxAllowedDistance: String, currentDistance: String)
	fun applyTaskType(type: GiveoutUiModel)
	/**
	 * The presenter calls this from onStart, and only for DROP tasks.
	 */
	fun checkDropScreenState()
}
