package ru.renlero.flex.selrera.presentation

import schedule.ShiftCalendar
import app.di.factory2.Rfc3339Parser
import app.calendar.CalendarInteractor
import java.time.LocalDate
import kotlin.reflect.KFunction
import logging.TimberLogger
import schedule.mapper.DayItemMapper
import schedule.mapper.ItemStateMapper
import schedule.mapper.ShiftItemsBuilder
import schedule.mapper.TimeSlotMapper
import app.calendar2.CalendarViewState
import app.calendar2.DayShiftsState.PagingState
import app.calendar2.DayShiftsState.ShiftsContent
import app.calendar2.DayShiftsState.ShiftsPending
import app.calendar2.DayShiftsState.ShiftsUpdate
import app.calendar2.ShiftItem.PlannedShiftItem
import app.calendar2.ShiftItem.SelectedShiftItem
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.selrera.domain.model.exceptions.AcceptShiftException
import ru.renlero.flex.selrera.domain.model.exceptions.CancelShiftException
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import io.reactivex.rxkotlin.subscribeBy
import app.scheduling.SchedulersComponent
import app.factory.ResourceStrings
import app.rx2.applySchedulers
import utils.selectValue
import extensions.tagOf

/**
 * Presenter for a shift calendar that keeps one CalendarViewState in memory, changes it in place
 * from interactor results and user actions, and re-renders the whole view through updateView after
 * each change.
 */
internal class CalendarPresenter(
    private val stringProvider: ResourceStrings,
    private val calendarInteractor: CalendarInteractor,
    private val schedulersFactory: SchedulersComponent,
    private val dateItemMapper: DayItemMapper,
    private val shiftItemMapper: TimeSlotMapper,
    private val groupedShiftItemMapper: ShiftItemsBuilder
) : BasePresenter<CalendarStateView>(), CalendarView {

    /**
     * Holds the date strip (dateItems) and each date's shift items (shifts, keyed by LocalDate);
     * both are mutated in place rather than replaced.
     */
    private var calendarState = CalendarViewState(
        ArrayList(),
        mutableMapOf()
    )

    private var selectedDate: LocalDate = calendarInteractor.today()

    /**
     * Its stateByKey maps a selected shift id to the ids of other shifts overlapping it; it
     * outlives day reloads and is only pruned in handleDayShifts.
     */
    private val shiftSelector = ItemStateMapper()

    /**
     * Stays null unless applyArguments accepted a date; getCalendar reads it at call time, so
     * arguments must be applied before the view attaches.
     */
    private var endShiftsDate: LocalDate? = null

    /**
     * Each attach reloads the full calendar and replaces all cached days.
     */
    override fun onViewAttached(view: CalendarStateView) {
        getCalendar()
    }

    override fun showLoading() {
        loadDayShifts(selectedDate)
    }

    /**
     * getValue throws if selectedDate has no entry yet, so this requires handleCalendar to have
     * run; first throws if no selected item has this id.
     */
    override fun showShiftAccepted(id: String) {
        val selectedShifts = calendarState.shifts.getValue(selectedDate)
            .filterIsInstance<SelectedShiftItem>()

        val shift = selectedShifts.first { it.id == id }
        // Toggles the choice and clears isActive on the toggled copy.
        val updatedShift = shift.copy(isSelected = !shift.isSelected, isActive = false)
        val selectedMap = shiftSelector.stateByKey

        if (updatedShift.isSelected) {
            // ids of the other shifts whose time range intersects the selected one
            val overlappingIds = selectedShifts
                .filter {
                    // Closed-interval test, so touching ends count: a 10:00–12:00 pick against a
                    // 12:00–14:00 shift gives !false && !false, an overlap.
                    !updatedShift.timeRange.to.isBefore(it.timeRange.from) &&
                        !updatedShift.timeRange.from.isAfter(it.timeRange.to)
                }
                .map { it.id }
                .filter { it != id }

            // The shift itself always passes the test above, so it is filtered out before storing.
            selectedMap[id] = overlappingIds
        } else {
            selectedMap.remove(id)
        }

        // mapItems is called on the same ItemStateMapper whose stateByKey was just changed.
        val selectedOrPlannedItems = shiftSelector.mapItems(selectedShifts)
        val plannedItems = calendarState.shifts.getValue(selectedDate).filterIsInstance<PlannedShiftItem>()
        val updatedItems = groupedShiftItemMapper.buildShiftItems(plannedItems, selectedOrPlannedItems)

        calendarState.shifts[selectedDate] = updatedItems

        updateView()
    }

    /**
     * Does not load shifts; updateView needs the new date to already exist in calendarState.shifts
     * or getValue throws.
     */
    override fun showSelectedDate(dateToSelect: LocalDate) {

        selectedDate = dateToSelect

        val items = calendarState.dateItems
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Each item is replaced by a copy, so items on dateToSelect are marked selected and
            // every other item is cleared.
            val updatedItem = item.copy(isSelected = item.date == dateToSelect)
            iterator.set(updatedItem)
        }

        updateView()
    }

    /**
     * On failure the day is reloaded first so the list resyncs with the server, then the error
     * message is shown; success merges the returned day like any load.
     */
    override fun showShiftCancelled(id: String) {
        addDetachDisposables(
            calendarInteractor.cancelShift(id, selectedDate)
                .processSingleLoadingDefault()
                .applySchedulers(schedulersFactory)
                .subscribeBy(
                    onError = {
                        loadDayShifts(selectedDate)
                        handleAcceptShiftError(it)
                    },
                    onSuccess = ::handleDayShifts
                )
        )
    }

    override fun applyArguments(arguments: SelreRaNavGraphApi.CalendarScreen.Args?) {
        val endShiftsDay = arguments?.endShiftsDay
        // Only strings matching the RFC 3339 pattern are parsed; anything else leaves
        // endShiftsDate unchanged.
        if (endShiftsDay != null && Rfc3339Parser.RFC_3339_REGEX.matcher(endShiftsDay).matches()) {
            endShiftsDate = Rfc3339Parser.parse(endShiftsDay).toLocalDate()
        }
    }

    /**
     * Also used as retryAction, so a retry rebuilds every day, not just the selected one.
     */
    private fun getCalendar() {
        calendarInteractor.getCalendar(endShiftsDate)
            .processSingleLoadingDefault()
            .applySchedulers(schedulersFactory)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::handleCalendar
            )
            .addDestroyDisposable()
    }

    private fun loadDayShifts(date: LocalDate) {
        calendarInteractor.getDayShifts(date)
            .processSingleLoadingDefault()
            .applySchedulers(schedulersFactory)
            .subscribeBy(
                onError = ::handleDayError,
                onSuccess = ::handleDayShifts
            )
            .addDestroyDisposable()
    }

    /**
     * Clears both collections first, so days missing from the response disappear.
     */
    private fun handleCalendar(calendar: ShiftCalendar) {
        calendarState.dateItems.clear()
        calendarState.shifts.clear()

        calendar.days.forEach { day ->
            val isToday = day.date == LocalDate.now()
            val dateItem = dateItemMapper.toDayItem(day, isToday)

            // Each day's mapped items are split into planned and selected lists before being
            // grouped back into one list.
            val shiftItems = shiftItemMapper.mapToItems(day.shifts).let { shifts ->
                groupedShiftItemMapper.buildShiftItems(
                    shifts.filterIsInstance<PlannedShiftItem>(),
                    shifts.filterIsInstance<SelectedShiftItem>()
                )
            }

            calendarState.dateItems.add(dateItem)
            calendarState.shifts[day.date] = shiftItems
        }

        updateView()
    }

    private fun handleDayError(throwable: Throwable) {

        showMessage(
            resolveErrorMessage(throwable),
            SnackbarState.SnackbarStyle.FAILED
        )

        TimberLogger.tag(tagOf(this))
        TimberLogger.e(throwable)
    }

    /**
     * Requires day.date to already be cached (getValue), i.e. handleCalendar must have loaded it.
     */
    private fun handleDayShifts(day: ShiftCalendar.Day) {
        val selectedOrPlannedShifts = calendarState.shifts.getValue(day.date)
        val selectedOrPlanned = selectedOrPlannedShifts.filterIsInstance<SelectedShiftItem>()

        val newShifts = shiftItemMapper.mapToItems(day.shifts)
        val newSelected = newShifts.filterIsInstance<SelectedShiftItem>()
        // Example: cached selected ids {a, b, c} and new ids {b, c, d} leave obsoleteIds = {a},
        // whose stateByKey entry is removed below.
        val newSelectedIds = newSelected.map { it.id }.toSet()

        // selection state of shifts that are no longer offered is dropped
        val obsoleteIds = selectedOrPlanned
            .map { it.id }
            .toMutableSet()
            .also { it.removeAll(newSelectedIds) }

        shiftSelector.stateByKey.also { map ->
            map.keys.removeAll(obsoleteIds)
            map.values.flatMap { it }
        }

        // Selection state surviving the pruning is applied to the fresh items, so picks on shifts
        // still offered persist across reloads.
        val mapped = shiftSelector.mapItems(newSelected)
        val planned = newShifts.filterIsInstance<PlannedShiftItem>()
        val updatedShifts = groupedShiftItemMapper.buildShiftItems(planned, mapped)

        calendarState.shifts[day.date] = updatedShifts

        calendarState.dateItems.replaceAll { item ->
            selectValue(item, item.date == day.date, dateItemMapper.toDayItem(day, true))
        }

        updateView()
    }


    /**
     * mapErrorToInfo yields a resource id, an optional alternative id and an optional argument:
     * with an argument resId is formatted with it, otherwise stringId is used, falling back to
     * resId.
     */
    private fun resolveErrorMessage(throwable: Throwable): String {
        val (resId, stringId, arg) = mapErrorToInfo(throwable)
        return when {
            arg != null ->
                stringProvider.getFormattedResource(resId, arg)

            else ->
                stringProvider.getFormattedResource(stringId ?: resId)
        }
    }

    /**
     * Accept and cancel exceptions show their own message; other errors go through
     * resolveErrorMessage.
     */
    private fun handleAcceptShiftError(error: Throwable) {
        showMessage(
            when (error) {
                is AcceptShiftException -> error.message
                is CancelShiftException -> error.message
                else -> resolveErrorMessage(error)
            }, SnackbarState.SnackbarStyle.FAILED
        )

        TimberLogger.tag(tagOf(this))
        TimberLogger.e(error)
    }

    private fun updateView() {
        // Dates before the interactor's today are treated as view-only.
        val isViewOnlyMode = selectedDate.isBefore(calendarInteractor.today())

        // Throws if selectedDate was never loaded.
        val content = calendarState.shifts.getValue(selectedDate)

        val timeSelected = content.filterIsInstance<SelectedShiftItem>()

        // Shifts that are all planned, or any view-only day, render as pending; any selected shift
        // switches to the content state (Apply enabled), none selected to the update state.
        val contentState = when {
            // Example: a past date with no shifts gives hasMore = false with the shifts_not_found
            // strings; today or later gives hasMore = true with the slots_not_found strings.
            content.isNotEmpty() -> when {
                isViewOnlyMode || timeSelected.isEmpty() -> ShiftsPending(content)
                timeSelected.any { it.isSelected } -> ShiftsContent(content)
                else -> ShiftsUpdate(content)
            }

            else -> PagingState(
                hasMore = !isViewOnlyMode,
                offset = if (isViewOnlyMode) R.string.shifts_not_found_title else R.string.slots_not_found_title,
                limit = if (isViewOnlyMode) R.string.shifts_not_found_desc else R.string.slots_not_found_desc
            )
        }

        // The date strip is pushed before the shift state, both from the same calendarState.
        view.showDates(calendarState.dateItems)
        view.renderState(contentState)
    }

    /**
     * Sends only the ids whose item is currently selected on selectedDate; the set may be empty.
     */
    override fun hideLoading() {

        val allSelectedShifts = calendarState.shifts.getValue(selectedDate)
            .filterIsInstance<SelectedShiftItem>()

        val shiftIds = allSelectedShifts
            .filter { it.isSelected }
            .map { it.id }
            .toSet()

        // Unlike cancel, the error message is shown before the day is reloaded.
        addDetachDisposables(
            calendarInteractor.acceptShifts(shiftIds, selectedDate)
                .processSingleLoadingDefault()
                .applySchedulers(schedulersFactory)
                .subscribeBy(
                    onError = {
                        handleAcceptShiftError(it)
                        loadDayShifts(selectedDate)
                    },
                    onSuccess = ::handleAcceptShiftResult
                )
        )

    }

    /**
     * The success message comes first, then the returned day is merged through the normal path so
     * selections are pruned.
     */
    private fun handleAcceptShiftResult(day: ShiftCalendar.Day) {
        showMessage(
            message = stringProvider.getString(R.string.shift_selected_assigned_to_you),
            colorScheme = SnackbarState.SnackbarStyle.SUCCESS
        )
        handleDayShifts(day)
    }

    private fun showMessage(
        message: String,
        colorScheme: SnackbarState.SnackbarStyle
    ) {
        view.showState(SnackbarState(message, colorScheme = colorScheme))
    }

    /**
     * Retry reruns the full calendar load.
     */
    override val retryAction: (() -> Unit)? = ::getCalendar
    override var isProgressVisible: Boolean = true

    /**
     * super<BasePresenter> picks BasePresenter's implementation explicitly.
     */
    override fun applyViewState(viewState: ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker) =
        super<BasePresenter>.applyViewState(viewState)
    override fun getStyle() = ProgressStyle.DEFAULT
}
