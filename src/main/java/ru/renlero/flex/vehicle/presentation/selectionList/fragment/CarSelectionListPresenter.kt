/*
 * Drives a car selection list. loadCars merges three inputs into one SelectionState stream that
 * the view renders: the edit-mode flag, the car list from carInteractor and the selected car id.
 * User actions from the contract either push into the two BehaviorSubjects, which re-emits a
 * state, or call a carInteractor Completable. The outcome of those calls is reported as a snackbar
 * state or by closing the parent fragment. The subjects keep their latest value, so a push made
 * before or after loadCars is reflected once loadCars subscribes.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment

import annotations.Traced as DoBeforeViewIsReady
import app.car.repository.PersonalDataRepository
import app.factory.ResourceStrings
import app.rx2.applyCompletableSchedulers
import app.rx2.applyObservableSchedulers
import app.rx2.applySchedulers
import app.scheduling.SchedulersComponent
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import ru.renlero.flex.vehicle.domain.exceptions.CarLimitException
import ru.renlero.flex.vehicle.domain.exceptions.CarSelectedException
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import selection.SelectionState
import ui.car.CarSelectionItem
import vehicle.LicensePlate as Car
import kotlin.reflect.KFunction

class CarSelectionListPresenter(
    private val carInteractor: PersonalDataRepository,
    private val stringProvider: ResourceStrings,
    private val schedulersFactory: SchedulersComponent
) : BasePresenter<CarSelectionListView>(),
    CarSelectionListPresenterContract {

    /**
     * Retrying calls loadCars again, which subscribes a fresh pair of streams.
     */
    override val retryAction: (() -> Unit)? = ::loadCars

    /**
     * Both subjects start with a value, so combineLatest in loadCars only waits for the car list's
     * first emission.
     */
    private val isEditSubject = BehaviorSubject.createDefault(false)
    /**
     * Holds the combined() key of the selected car, or EMPTY_CAR when none is selected.
     */
    private val selectedCarIdSubject = BehaviorSubject.createDefault(EMPTY_CAR)

    private var editable = true

    override fun onFirstAttach(view: CarSelectionListView) {
        loadCars()
    }

    @DoBeforeViewIsReady
    private fun loadCars() {
        //Подписка на изменение автомобиля
        carInteractor.observeItems()
            .applySchedulers(schedulersFactory)
            .subscribeBy { car ->
                if (car != Car.EMPTY) {
                    // A non-empty car from observeItems becomes the selection, keyed by
                    // combined(), the same key CarStateCombiner compares against.
                    selectedCarIdSubject.onNext(car.combined())
                }
            }
            .disposeOnDestroy()

        // combineLatest emits once every source has emitted at least once, then again on any
        // change; each emission is mapped by CarStateCombiner.
        val states = Observable.combineLatest(isEditSubject,
            carInteractor.loadItems(),
            selectedCarIdSubject,
            CarStateCombiner)
            .doOnNext { state ->
                if (state is SelectionState.Empty && isEditSubject.value == true) {
                    isEditSubject.onNext(false)
                }
            }

        states
            .frameReadyObservable()
            .applySchedulers(schedulersFactory)
            .subscribeBy(this::handleError) { state ->
                view.setVisible(false)
                view.showState(state)
            }
            .disposeOnDestroy()
    }

    /**
     * Checks cases in order: empty list, then edit mode, then selection. Example: cars A and B,
     * not editing, and idSelectedCar equal to A.combined() gives Selection with A checked, B
     * unchecked and save enabled. With EMPTY_CAR as the id, save is disabled.
     */
    private object CarStateCombiner : Function3<Boolean, List<Car>, String, SelectionState> {

        override fun invoke(isEdit: Boolean,
            cars: List<Car>,
            idSelectedCar: String): SelectionState = when {
            cars.isEmpty() -> SelectionState.Empty
            isEdit -> SelectionState.Edit(cars = cars)
            else ->
                SelectionState.Selection(
                    cars = cars.map {
                        CarSelectionItem(
                            number = it.number,
                            brand = it.brand,
                            isChecked = it.combined() == idSelectedCar)
                    },
                    isEnableSaveBtn = idSelectedCar != EMPTY_CAR)
        }
    }

    /**
     * Clears the selection in the subject first, so the list re-renders at once, then calls
     * carInteractor.resetSavedCar.
     */
    private fun resetSelectedCar() {
        selectedCarIdSubject.onNext(EMPTY_CAR)

        carInteractor
            .resetSavedCar()
            .applyCompletableSchedulers(schedulersFactory)
            .subscribe()
            .disposeOnDestroy()
    }

    override fun onBack() {
        disableEditMode()
    }

    private fun startCarInfo(car: Car?) {

        // A null car gives null args, which is how openNewCar opens CarInfoScreen. Otherwise the
        // screen gets the car's combined id, brand and number.
        val args = car?.run {
            VehicleNavGraph.CarInfoScreen.Args(combined(), brand, number)
        }

        val navAction = NavAction.Local(VehicleNavGraph.CarInfoScreen, payload = args)
        router.start(navAction, NavHost.ACTIVITY)
    }

    /**
     * Routes the CarInfoScreen result: a null id goes to addCar, and any other id goes to editCar.
     */
    override fun openCarInfo(info: VehicleNavGraph.CarInfoScreen.Result) {
        val id = info.id
        val brand = info.brand
        val number = info.number
        if (id == null) {
            addCar(brand, number)
        } else {
            editCar(id, brand, number)
        }
    }

    override fun openNewCar() = startCarInfo(null)

    /**
     * Passes the selected id to deleteItem, using EMPTY_CAR if the subject holds none. Success and
     * CarSelectedException both close the parent fragment; other errors go to handleError.
     */
    override fun confirmSelectedCar() {
        carInteractor
            .deleteItem(selectedCarIdSubject.value ?: EMPTY_CAR)
            .applyCompletableSchedulers(schedulersFactory)
            .processLoading()
            .subscribeBy(
                onError = {
                    when (it) {
                        is CarSelectedException -> {
                            closeBottomSheet()
                        }
                        else -> {
                            handleError(it)
                        }
                    }
                },
                onComplete = ::closeBottomSheet
            )
            .disposeOnDestroy()
    }

    /**
     * On success, shows a SUCCESS snackbar. CarLimitException shows the max-size text,
     * CarExsistsException is dropped silently, and any other error is turned into text by
     * errorMessage.
     */
    override fun addCar(brand: String, number: String) {

        carInteractor
            .updateField(number, brand)
            .applyCompletableSchedulers(schedulersFactory)
            .subscribeBy(
                onError = {
                    when (it) {
                        is CarLimitException -> showFailed(stringProvider.getString(R.string.car_selection_max_size))
                        is CarExsistsException -> { /** ignore **/ }
                        else -> showErrorMessage(it)
                    }
                }) {
                showMessage(stringProvider.getString(R.string.car_info_added), SnackbarState.SnackbarStyle.SUCCESS)
            }
            .disposeOnDestroy()
    }

    override fun editCar(id: String, brand: String, number: String) {

        // Editing the selected car clears the selection before the update, so no car is checked
        // afterwards.
        if (id == selectedCarIdSubject.value) {
            resetSelectedCar()
        }

        carInteractor
            .uploadFile(id, number, brand)
            .applyCompletableSchedulers(schedulersFactory)
            .subscribeBy(onError = {
                if (it !is CarExsistsException) {
                    showErrorMessage(it)
                }
            }) {
                showInfo(stringProvider.getString(R.string.car_info_edited))
            }
            .disposeOnDestroy()
    }

    override fun disableEditMode() {
        isEditSubject.onNext(false)
    }

    override fun enableEditMode() {
        isEditSubject.onNext(true)
    }

    override fun setSelectedCarId(id: String) {
        selectedCarIdSubject.onNext(id)
    }

    override var isProgressVisible: Boolean
        get() = editable
        set(loading) {
        editable = loading
    }

    override fun deleteCar(id: String) {
        // Follows the same order as editCar: when the removed id is the selected one, the
        // selection is cleared before fetchItem, which also disables the save button.
        val currentSelectedId = selectedCarIdSubject.value
        if (id == currentSelectedId) {
            resetSelectedCar()
        }
        carInteractor
            .fetchItem(id)
            .applyCompletableSchedulers(schedulersFactory)
            .subscribeBy(
                onError = ::handleError,
                onComplete = { showInfo(stringProvider.getString(R.string.car_info_removed)) }
            ).disposeOnDestroy()
    }

    /**
     * Looks up the car by id and opens CarInfoScreen filled with its data.
     */
    override fun selectCar(id: String) {
        carInteractor
            .observeItem(id)
            .applyObservableSchedulers(schedulersFactory)
            .subscribeBy(onSuccess = ::startCarInfo)
            .disposeOnDestroy()
    }

    /**
     * mapErrorToInfo yields a base resource, an optional second resource and an optional
     * placeholder. With a placeholder, the base resource is formatted with it. Without one, the
     * second resource is used, falling back to the base resource.
     */
    private fun errorMessage(throwable: Throwable): String {
        val (baseTitle, secondTitle, placeHolder) = mapErrorToInfo(throwable)
        return placeHolder?.let { stringProvider.getFormattedResource(baseTitle, it) }
            ?: stringProvider.getResourceString(secondTitle ?: baseTitle)
    }

    private fun showMessage(msg: String, style : SnackbarState.SnackbarStyle) {
        view.showState(SnackbarState(message = msg, colorScheme = style))
    }

    private fun showFailed(msg: String) {
        showMessage(msg, SnackbarState.SnackbarStyle.FAILED)
    }

    private fun showInfo(msg: String) {
        showMessage(msg, SnackbarState.SnackbarStyle.INFO)
    }

    /**
     * Shared failure path for addCar and editCar.
     */
    private fun showErrorMessage(throwable: Throwable) = showFailed(errorMessage(throwable))

    private fun closeBottomSheet() {
        // Finishes the parent fragment host; confirmSelectedCar uses this to leave the list.
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    companion object {
        /**
         * Sentinel id meaning no car is selected; CarStateCombiner disables the save button when
         * it sees it.
         */
        private const val EMPTY_CAR = ""
    }
}
