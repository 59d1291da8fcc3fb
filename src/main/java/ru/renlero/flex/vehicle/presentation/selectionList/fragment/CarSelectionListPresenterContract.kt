/*
 * Declares the actions the list view can trigger on its presenter: toggling edit mode, choosing,
 * confirming, deleting, editing or adding a car, handling the car-info result, going back and
 * starting a new car.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph

interface CarSelectionListPresenterContract : BaseContractPresenter<CarSelectionListView> {

    fun disableEditMode()
    fun enableEditMode()

    fun selectCar(id: String)
    fun setSelectedCarId(id: String)

    fun confirmSelectedCar()

    fun deleteCar(id: String)

    fun editCar(
        id: String,
        brand: String,
        number: String
    )

    fun addCar(brand: String, number: String)

    fun openCarInfo(info: VehicleNavGraph.CarInfoScreen.Result)

    fun onBack()

    fun openNewCar()
}
