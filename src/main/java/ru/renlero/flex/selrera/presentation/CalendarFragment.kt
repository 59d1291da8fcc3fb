/*
 * Shows a calendar of shifts: a list of dates above a list of shifts for the chosen day, with an
 * empty-state group and two action buttons. initNavigator wires the presenter's dependencies by
 * hand, onCreate passes the navigation arguments to the presenter, and onViewCreated sets up swipe
 * refresh and both recycler views. The presenter then drives the view through showDates,
 * renderState and showState. Date taps, shift accept and cancel callbacks, swipes and button
 * clicks all go back to the presenter. Every view access goes through binding, so these calls need
 * a created view.
 */
package ru.renlero.flex.selrera.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import selrera.adapters.DateAdapter
import selrera.adapters.ShiftAdapter
import app.calendar2.DateItem
import app.calendar2.DayShiftsState
import dagger.internal.DoubleCheck
import app.decoration.EdgeSpacingDecoration as EdgeItemDecoration
import decoration.SideItemDecoration
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.collections.GroupItemDecoration
import groupdecoration.GroupItemDecorationBuilder
import groupdecoration.LayoutDecoration
import interactors.ShiftInteractorFactory
import app.factory.ModuleProviderFactory as ResourceManager_Factory
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.selrera.data.model.AddressRaw_MapperToAddressText_Factory
import ru.renlero.flex.selrera.data.model.ShiftRaw_MapperToShift_Factory
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw_MapperToShifts_Factory
import ru.renlero.flex.selrera.data.model.TimeSlotRaw_MapperToTimeRange_Factory
import ru.renlero.flex.selrera.databinding.FragmentSelreRaBinding
import app.di3.RouterProvider as AnalyticsProvider
import app.di3.ApiServiceProvider
import app.di3.AppComponentProvider
import app.di3.ContextProvider
import app.di3.CoreServiceProvider
import ru.renlero.flex.selrera.injection.SelreRaComponent
import app.di3.RetrofitProvider
import app.di3.RouterProvider
import app.di3.SchedulersFactoryProvider
import app.di3.ShiftApiProvider
import app.di3.ShiftRepositoryFactory
import app.di3.UnknownErrorSenderProvider
import ru.renlero.flex.navigation.core.extension.payload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import ui.recycler.decoration.DividerDecoration as ShiftDividerDecoration
import ui.recycler.decoration.SpacingDecoration as SpacingItemDecoration

/**
 * Acts as its own CalendarStateView, so calls from the presenter land on the overrides below.
 */
internal class CalendarFragment :
    MvpToolbarFragment<CalendarStateView, CalendarPresenter>(),
    CalendarStateView {

    private val binding by viewBindingDelegate(FragmentSelreRaBinding::bind)

    /**
     * Bound references like presenter::showSelectedDate capture the presenter when the adapter is
     * built. Lazy creation defers that until after injection. NONE is enough because the adapters
     * are only touched from UI callbacks.
     */
    private val dateAdapter by lazy(LazyThreadSafetyMode.NONE) { DateAdapter(presenter::showSelectedDate) }
    private val shiftAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShiftAdapter(presenter::showShiftAccepted, presenter::showShiftCancelled)
    }

    override val titleResId = R.string.my_shifts

    override val layoutId = R.layout.fragment_flex_calendar

    /**
     * Uses the fragment's root view as the content container when it is a ViewGroup; with no view
     * yet, or a root that is not a group, it yields null.
     */
    override fun getContentContainer(): ViewGroup? = view as? ViewGroup

    override fun initNavigator() {
        // Граф зависимостей экрана собирается вручную
        val dependencies = findComponentDependencies()[SelreRaComponent.Dependencies::class.java]
            as SelreRaComponent.Dependencies
        val contextProvider = ContextProvider(dependencies)
        val resourceManagerFactory = ResourceManager_Factory.create(contextProvider)
        val retrofitProvider = RetrofitProvider(dependencies)
        val shiftApiProvider = ShiftApiProvider(retrofitProvider)
        val shiftsMapperFactory = ShiftsResponseRaw_MapperToShifts_Factory.create(
            ShiftRaw_MapperToShift_Factory.create(
                AddressRaw_MapperToAddressText_Factory.create(),
                TimeSlotRaw_MapperToTimeRange_Factory.create()
            )
        )
        val schedulersFactoryProvider = SchedulersFactoryProvider(dependencies)
        val apiServiceProvider = ApiServiceProvider(dependencies)
        val coreServiceProvider = CoreServiceProvider(dependencies)
        val debugSharedPreferencesFactory = DebugSharedPreferences_Factory.create(contextProvider)
        // DoubleCheck memoizes the factory, so every get from this provider returns the same
        // repository within this graph; the interactor below is memoized the same way on top of
        // it.
        val shiftRepositoryProvider = DoubleCheck.provider(
            ShiftRepositoryFactory(
                shiftApiProvider,
                shiftsMapperFactory,
                apiServiceProvider,
                AppComponentProvider(dependencies),
                coreServiceProvider,
                debugSharedPreferencesFactory
            )
        )
        val shiftInteractorProvider = DoubleCheck.provider(ShiftInteractorFactory(shiftRepositoryProvider, 1))
        val routerProvider = RouterProvider(dependencies)
        val unknownErrorSenderProvider = UnknownErrorSenderProvider(dependencies)
        val analyticsProvider = AnalyticsProvider(dependencies)
        val presenterFactory = CalendarPresenterFactory(
            resourceManagerFactory,
            shiftInteractorProvider,
            schedulersFactoryProvider,
            unknownErrorSenderProvider,
            analyticsProvider
        )
        navigator = Navigator()
        // One factory serves both the screen presenter and the toolbar presenter.
        presenterProvider = presenterFactory
        toolbarPresenterProvider = presenterFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.my_shifts)
        // The presenter is first read here, after super.onCreate; the payload is the
        // CalendarScreen arguments the navigation graph passed to this screen.
        presenter.applyArguments(payload<SelreRaNavGraphApi.CalendarScreen.Args>())
    }

    override fun onResume() {
        super.onResume()
        // The title is reapplied on every resume as well as in onCreate, so returning to this
        // screen restores it.
        setTitleRes(R.string.my_shifts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSwipeRefresh()
        setupDatesRecycler()
        setupShiftsRecycler()
    }

    override fun onScreenResumed() {
        // Update clicks call presenter.showLoading and accept-shift clicks call
        // presenter.hideLoading; both subscriptions are handed to addStopDisposables rather than
        // being kept in a field.
        addStopDisposables(
            binding.buttonUpdate.clicks2(presenter::showLoading),
            binding.buttonAcceptShift.clicks2(presenter::hideLoading)
        )
    }

    override fun showState(state: SnackbarState) {
        // Снекбар привязывается к видимой кнопке действия
        super.showState(state.copy(anchorView = findVisibleActionButton()))
    }

    override fun showDates(dates: List<DateItem>) {
        // Items are replaced before scrolling, so the index refers to the new list. With the
        // selected date at index 3 the list scrolls to position 3. If no date is selected, or the
        // layout manager is not set, nothing scrolls.
        dateAdapter.setItems(dates)

        // Прокручиваем к выбранной дате
        dates.withIndex().find { it.value.isSelected }?.index?.let { selectedIndex ->
            binding.recyclerDate.layoutManager?.scrollToPosition(selectedIndex)
        }
    }

    override fun renderState(state: DayShiftsState) {
        // Only PagingState shows the absent group; every other state shows the shift group, and
        // the two groups are always toggled opposite to each other.
        val isAbsent = state is DayShiftsState.PagingState

        binding.groupAbsent.isGone = !isAbsent
        binding.groupShifts.isGone = isAbsent

        when (state) {
            is DayShiftsState.PagingState -> {
                binding.textAbsentTitle.setText(state.offset)
                binding.textAbsentDescription.setText(state.limit)

                // The update button appears only when hasMore is true; the shift states below
                // never touch it, so it keeps its last visibility.
                binding.buttonUpdate.isGone = !state.hasMore
            }
            is DayShiftsState.ShiftsUpdate -> {
                shiftAdapter.setItems(state.shiftItems)
                // The update and content states both show the accept button and differ only in
                // whether it is enabled; the pending state hides it entirely.
                binding.buttonAcceptShift.isVisible = true
                binding.buttonAcceptShift.isEnabled = false
            }
            is DayShiftsState.ShiftsContent -> {
                shiftAdapter.setItems(state.shiftItems)
                binding.buttonAcceptShift.isVisible = true
                binding.buttonAcceptShift.isEnabled = true
            }
            is DayShiftsState.ShiftsPending -> {
                shiftAdapter.setItems(state.shiftItems)
                binding.buttonAcceptShift.isGone = true
            }
        }
    }

    private fun findVisibleActionButton(): View? {
        return when {
            // Checks each button's own visibility flag, accept first, so when both are visible the
            // snackbar anchors to accept; with neither visible the anchor is null.
            binding.buttonAcceptShift.isVisible -> binding.buttonAcceptShift
            binding.buttonUpdate.isVisible -> binding.buttonUpdate
            else -> null
        }
    }

    private fun setupDatesRecycler() {
        with(binding.recyclerDate) {
            adapter = dateAdapter

            // The dates list gets 4dp edge spacing from the dimension resource.
            addItemDecoration(EdgeItemDecoration(spacing = resources.getDimensionPixelSize(R.dimen.margin_4dp)))
        }
    }

    private fun setupShiftsRecycler() {
        with(binding.recyclerShift) {
            adapter = shiftAdapter
            // With no item animator, setItems changes are drawn without change animations.
            itemAnimator = null
            val decorationBuilder = GroupItemDecorationBuilder()
            // Planned-shift rows get 16dp on top, right and bottom but no left spacing.
            decorationBuilder.items.add(
                LayoutDecoration(
                    R.layout.item_planned_shift,
                    SideItemDecoration(
                        top = resources.getDimensionPixelSize(R.dimen.margin_16dp),
                        right = resources.getDimensionPixelSize(R.dimen.margin_16dp),
                        bottom = resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    )
                )
            )
            // The confirmed-shift layout is registered twice: with a 16dp divider among archived
            // items, and with 2dp spacing among selected items.
            decorationBuilder.archivedItems.add(
                LayoutDecoration(
                    R.layout.item_confirmed_shift,
                    ShiftDividerDecoration(
                        context,
                        resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    )
                )
            )
            decorationBuilder.selectedItems.add(
                LayoutDecoration(
                    R.layout.item_confirmed_shift,
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.margin_2dp)
                    )
                )
            )
            // The lists are passed in the order items, selected, archived, which differs from the
            // order they were filled above.
            addItemDecoration(
                GroupItemDecoration(
                    decorationBuilder.items,
                    decorationBuilder.selectedItems,
                    decorationBuilder.archivedItems
                )
            )
        }
    }

    private fun setupSwipeRefresh() {
        with(binding.layoutSwipeToRefresh) {
            setOnRefreshListener {
                presenter.showLoading()
                // The spinner is cleared right after asking the presenter to load, so the swipe
                // indicator does not stay on screen while loading runs.
                isRefreshing = false
            }
        }
    }
}
