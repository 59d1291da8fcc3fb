/*
 * Drives the screen for adding or editing a car's number and brand. The presenter takes navigation
 * arguments and pushes field values, the title and the switch state to CarInfoView. It gates the
 * save button on field contents and returns the trimmed values through the router. A car from the
 * arguments is held in `car` until applyPendingCar copies it into the fields.
 */
package ru.renlero.flex.vehicle.presentation.info

import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import vehicle.LicensePlate

class CarInfoPresenter(
    private val stringProvider: ResourceStrings
) : BasePresenter<CarInfoView>(), CarInfoPresenterContract {

    private var carId: String? = null

    private var car: LicensePlate? = null

    var isNumberFilled = false

    /**
     * Starts true and holds the opposite of the last switch state that was applied. For example,
     * (true, onSwitchChanged(true)) becomes false and shows the number input.
     */
    private var wasChecked = true

    override fun openBrandScreen() {
        router.start(NavAction.Local(VehicleNavGraph.CarBrandScreen), NavHost.FRAGMENT)
    }

    override fun onFocusChanged(isFocused: Boolean) {
        // The placeholder hint shows only while the field has focus and is cleared on blur.
        view.setNumberHint(if (isFocused) CAR_NUMBER_PLACEHOLDER else "")

        if (!isFocused) {
            view.hideSuggestions()
        }
    }

    override fun applyPendingCar() {
        // The pending car is applied once and then cleared, so later calls do nothing until
        // showCar stores another car.
        val data = car ?: return

        view.showNumber(data.number)
        view.setBrand(data.brand)
        car = null
    }

    override fun onSwitchChanged(isChecked: Boolean) {
        // A call that repeats the current state matches no branch and is ignored.
        when {
            !wasChecked && !isChecked -> {
                wasChecked = true
                view.hideNumberInput()
            }
            wasChecked && isChecked -> {
                wasChecked = false
                view.showNumberInput()
            }
        }
    }

    override fun onBrandSelected(brand: String) {
        view.setBrand(brand)
    }

    override fun onSaveClicked(number: String, brand: String) {
        val result = VehicleNavGraph.CarInfoScreen.Result(
            id = carId,
            brand = brand.trim(),
            number = number.trim()
        )

        router.finish(NavHost.ACTIVITY, NavResult.Result("KEY_EDIT_CAR_REQUEST", result))
    }

    override fun onArgumentsReceived(arguments: VehicleNavGraph.CarInfoScreen.Args?) {
        // With no arguments the method returns before setTitle, so the edit title is set only when
        // a car is passed in.
        if (arguments == null) {
            return
        } else {
            val data = LicensePlate(arguments.number, arguments.brand)
            carId = data.combined()
            showCar(data)
        }
        view.setTitle(stringProvider.getString(R.string.car_edit))
    }

    override fun onFieldsChanged(number: CharSequence, brand: CharSequence) {
        view.setSaveEnabled(
            when {
                // While the number input is hidden, the typed number is ignored and the externally
                // set isNumberFilled flag is used instead. The brand is not trimmed, so a blank
                // brand still counts as filled.
                wasChecked -> isNumberFilled && brand.isNotEmpty()
                else -> number.trim().isNotEmpty() && brand.isNotEmpty()
            }
        )

    }

    private fun showCar(car: LicensePlate) {
        this.car = car

        // An invalid car only checks the switch, and its data stays pending for a later
        // applyPendingCar.
        when {
            car.isInvalid() -> view.setSwitchChecked(car.isInvalid())
            else -> applyPendingCar()
        }
    }

    companion object {
        private const val CAR_NUMBER_PLACEHOLDER = "A 000 AA 00"
    }

}
