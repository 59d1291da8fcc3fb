/*
 * Shows a car list inside a parent bottom sheet and switches it between empty, selection and edit
 * modes as the presenter pushes SelectionState values. showState(SelectionState) sets which
 * buttons and groups are visible, picks which of two adapters the single RecyclerView uses, and
 * sets up the parent sheet's header, extra action icon and close check. User input goes back to
 * the presenter through adapter callbacks, through button click subscriptions made on every
 * resume, and through a fragment result listener. initNavigator builds the presenter factory by
 * hand from the component dependencies.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment

import vehicle.selection.adapter.CarEditAdapter
import vehicle.selection.adapter.CarSelectionAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.dialog.FunctionClickListener
import app.decoration.DrawableDividerDecoration
import vehicle.factory.DeliveryOrderMapper as CarProviderFactory
import ru.renlero.flex.vehicle.injection.ContextProviderFactory
import vehicle.factory.ErrorHandlerFactory as ErrorHandlerProviderFactory
import vehicle.factory.GarageRepositoryFactory
import vehicle.factory.GarageUseCaseFactory
import vehicle.factory.RouterFactory as RouterProviderFactory
import vehicle.factory.SelectorFactory as SelectorProviderFactory
import vehicle.factory.UserPreferencesRepositoryFactory as UserPreferencesProviderFactory
import ru.renlero.flex.vehicle.injection.VehicleProviderFactory
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.injection.findComponentDependencies
import app.di12.VehicleModuleFactory
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCarRaw_Factory
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCar_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToCars_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToResponse_Factory
import ru.renlero.flex.vehicle.databinding.FragmentCarSelectionListBinding
import ru.renlero.flex.vehicle.injection.VehicleComponent
import selection.SelectionState
import app.vehicle.VehicleSelectionListSheet as CarSelectionListBottomSheet

class CarSelectionListFragment : BaseMvpFragment<CarSelectionListView, CarSelectionListPresenter>(),
    CarSelectionListView {

    private val binding by viewBindingDelegate(FragmentCarSelectionListBinding::bind)

    /**
     * Both adapters are created lazily on first use, without locking. The presenter is copied into
     * a local so that each callback keeps the presenter that existed when the adapter was built.
     */
    private val selectionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val presenter = presenter
        CarSelectionAdapter { presenter.setSelectedCarId(it) }
    }

    private val carsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val presenter = presenter
        CarEditAdapter(
            onEditClick = { presenter.selectCar(it) },
            onRemoveClick = { presenter.deleteCar(it) }
        )
    }

    override val titleResId: Int = R.string.fragment_car_selection_list_analytics_name

    override val layoutId: Int = R.layout.fragment_car_selection_list

    override fun showState(state: SnackbarState) {
        // Sets anchorView on the given state object itself before passing it on, so the snackbar
        // is placed against the button barrier.
        super.showState(state.apply { anchorView = binding.barrierButtons })
    }

    override fun initViews() {
        // Registers on the activity's fragment manager, not this fragment's child manager, so a
        // result posted there under "KEY_EDIT_CAR_REQUEST" reaches presenter.openCarInfo.
        setFragmentResultListener(
            requireActivity().supportFragmentManager,
            "KEY_EDIT_CAR_REQUEST",
            presenter::openCarInfo
        )
    }

    override fun onScreenResumed() {
        with(binding) {
            // These subscriptions are made again on every resume and handed to
            // addPauseDisposables; each button calls its presenter method directly.
            addPauseDisposables(
                buttonAddAuto.clicks2(presenter::openNewCar),
                buttonSave.clicks2(presenter::confirmSelectedCar),
                buttonReady.clicks2(presenter::disableEditMode)
            )
        }
    }

    override fun showState(state: SelectionState) = with(binding) {
        val isEmpty = state is SelectionState.Empty
        val isEditing = state is SelectionState.Edit
        val isSelecting = state is SelectionState.Selection

        // Visibility by state: Empty shows the empty group and Add; Selection shows the list, Add
        // and Save; Edit shows the list and Ready only.
        groupEmpty.isVisible = isEmpty
        groupList.isVisible = !isEmpty
        buttonAddAuto.isVisible = isEmpty || isSelecting
        buttonSave.isVisible = isSelecting
        buttonReady.isVisible = isEditing

        when (state) {
            is SelectionState.Edit -> {
                // Edit and Selection share recyclerSelections, so the matching adapter is attached
                // before its items are set.
                attachCarsAdapter()
                carsAdapter.setItems(items = state.cars)

                // While editing, the sheet gets a close check that leaves edit mode and answers
                // true; the Empty and Selection states set it back to null.
                showEdit {
                    presenter.disableEditMode()
                    true
                }
            }
            is SelectionState.Selection -> {
                attachSelectionsAdapter()
                selectionsAdapter.setItems(items = state.cars)

                // The Save button's enabled flag comes straight from state.isEnableSaveBtn and is
                // applied only in Selection.
                showSelection(selectEnable = state.isEnableSaveBtn)
            }
            is SelectionState.Empty -> {
                showEmpty()
            }
        }
    }

    /**
     * Clears the additional action, as edit mode also does, so the edit icon appears only in
     * Selection mode.
     */
    override fun showEmpty() {
        val bottomSheet = requireBottomSheet()
        bottomSheet.clearAdditionalAction()
        bottomSheet.setHeaderTitle(title = R.string.bottom_sheet_car_selection_list_title)
        bottomSheet.canCloseCheck = null
    }

    private fun showEdit(canCloseCheck: () -> Boolean) {
        val bottomSheet = requireBottomSheet()
        bottomSheet.clearAdditionalAction()
        bottomSheet.setHeaderTitle(title = R.string.bottom_sheet_car_selection_list_edit_title)
        bottomSheet.canCloseCheck = canCloseCheck
    }

    private fun showSelection(selectEnable: Boolean) {
        val bottomSheet = requireBottomSheet()
        bottomSheet.setHeaderTitle(title = R.string.bottom_sheet_car_selection_list_title)
        // Does not clear the action first; it replaces the icon and click listener and makes the
        // icon visible, so returning from edit mode brings the edit icon back.
        with(bottomSheet.baseBinding.imageAdditionalAction) {
            setImageResource(R.drawable.ic_edit_b)
            setOnClickListener(FunctionClickListener { presenter.enableEditMode() })
        }
        bottomSheet.baseBinding.imageAdditionalAction.isVisible = true
        bottomSheet.canCloseCheck = null

        binding.buttonSave.isEnabled = selectEnable
    }

    /**
     * Works only when this fragment is a child of CarSelectionListBottomSheet; any other parent,
     * or no parent, throws ClassCastException the first time a mode is shown.
     */
    private fun requireBottomSheet(): CarSelectionListBottomSheet =
        (parentFragment as? CarSelectionListBottomSheet)
            ?: throw ClassCastException("Calling fragment must extend from CarSelectionListBottomSheet")

    private fun attachCarsAdapter() {
        binding.recyclerSelections.apply {
            // Assigns only when the adapter differs, so repeated states of the same mode update
            // items without rebinding the whole list from a fresh adapter.
            if (adapter != carsAdapter) {
                this.adapter = carsAdapter
            }
        }
    }

    private fun attachSelectionsAdapter() {
        binding.recyclerSelections.apply {
            if (adapter != selectionsAdapter) {
                this.adapter = selectionsAdapter
            }
        }
    }

    // Builds the presenter's provider graph from the vehicle component dependencies
    override fun initNavigator() {
        // The dependencies are looked up by class key; the unchecked cast throws if that entry is
        // missing or has another type.
        val dependencies = findComponentDependencies()[VehicleComponent.Dependencies::class.java]
            as VehicleComponent.Dependencies
        val carProvider = CarProviderFactory(dependencies)
        val errorHandlerProvider = ErrorHandlerProviderFactory(dependencies)
        val routerProvider = RouterProviderFactory(dependencies)
        val contextProvider = ContextProviderFactory(dependencies)
        val vehicleProvider = VehicleProviderFactory(dependencies)
        val vehicleModuleFactory = VehicleModuleFactory<GarageApi>(vehicleProvider, 1)
        val carsMapperFactory = GarageRaw_MapperToCars_Factory.create(CarRaw_MapperToCar_Factory.create())
        val responseMapperFactory =
            GarageRaw_MapperToResponse_Factory.create(CarRaw_MapperToCarRaw_Factory.create())
        val debugPreferencesFactory = DebugSharedPreferences_Factory.create(contextProvider)
        // The repository combines the API module, the cars and response mappers, and debug
        // preferences; the use case adds user preferences on top.
        val garageRepositoryFactory = GarageRepositoryFactory(
            vehicleModuleFactory,
            carsMapperFactory,
            responseMapperFactory,
            debugPreferencesFactory
        )
        val userPreferencesProvider = UserPreferencesProviderFactory(dependencies)
        val garageUseCaseFactory = GarageUseCaseFactory(garageRepositoryFactory, userPreferencesProvider)
        val selectorProvider = SelectorProviderFactory(dependencies)
        // The presenter factory takes the garage use case plus the car, selector, error handler
        // and router providers, all drawn from the same dependencies.
        val presenterFactory = CarSelectionListPresenterFactory(
            garageUseCaseFactory,
            carProvider,
            selectorProvider,
            errorHandlerProvider,
            routerProvider
        )
        // Only the factory is stored; nothing in this method creates the presenter itself.
        navigator = Navigator()
        presenterProvider = presenterFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A divider decoration is added to each newly created view, with the 16dp dimension
            // passed as its second argument.
            recyclerSelections.addItemDecoration(
                DrawableDividerDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(R.dimen.margin_16dp)
                )
            )
        }
    }
}
