/*
 * Lists the calls that CarInfoView makes into its presenter: focus, switch, brand and text-field
 * changes, save clicks, incoming navigation arguments, and applying a car held back until the
 * fields can show it.
 */
package ru.renlero.flex.vehicle.presentation.info

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph

interface CarInfoPresenterContract : BaseContractPresenter<CarInfoView> {

    fun openBrandScreen()

    fun onFocusChanged(isFocused: Boolean)

    fun applyPendingCar()

    fun onSwitchChanged(isChecked: Boolean)

    fun onBrandSelected(brand: String)

    fun onSaveClicked(number: String, brand: String)

    fun onArgumentsReceived(arguments: VehicleNavGraph.CarInfoScreen.Args?)

    fun onFieldsChanged(number: CharSequence, brand: CharSequence)

}
