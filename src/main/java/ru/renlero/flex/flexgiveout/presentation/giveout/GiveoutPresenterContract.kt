/*
 * Declares the screen actions the giveout presenter handles; its implementations read the task id
 * and type stored by applyArguments, so that call must come first.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout

import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph

interface GiveoutPresenterContract : BaseContractPresenter<GiveoutView> {
	fun applyArguments(arguments: GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutArgs)
	fun checkDistanceToTask(userLatLng: LatLng?, shouldUpdateLocation: Boolean)
	fun cancelTask()
	fun openCancellationReasons()
	fun finishTask()
	fun openChat()
}
