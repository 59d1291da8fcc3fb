/*
 * Commands the door-delivery presenter sends to its screen. showPhoto uses AddToEndSingleScenario.
 * openUrl, showFarFromTask and hideLoading use SkipScenario. The remaining commands carry no
 * ViewStateCommand annotation.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndSingleScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface DeliveryToDoorGiveoutView : BaseContractView {

    @ViewStateCommand(scenario = AddToEndSingleScenario::class)
    fun showPhoto(photoUrl: String, isShowIcon: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun openUrl(url: String)

    /**
     * Both arguments arrive already formatted as metre or kilometre plural strings.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showFarFromTask(maxAllowedDistance: String, currentDistance: String)

    /**
     * The presenter passes true only when the latest image has a non-empty photoUri.
     */
    fun setSubmitEnabled(isEnabled: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideLoading()

    fun closeScreen()

    fun hideProgress()

    fun showBoxes(boxList: List<Box>)
}
