/*
 * Drives a date picker that selects either one day or a start-end range on a calendar grid built
 * off the main thread. Taps arrive through onDateSelected and move selectedStart and selectedEnd
 * through three states: nothing chosen, start only, and full range. A tap on a full range clears
 * it and starts over. Each step updates cell highlighting, the summary and the confirm button, and
 * finishWithResult hands the chosen times back to the parent screen.
 */
package ru.renlero.flex.commonfeature.presentation.calendar

import annotations.Traced
import app.calendar.picker.DayCompoundPosition
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.global.CommonNavGraphApi

/**
 * Presenter для DatePicker.
 *
 * @property datePickerBuilder build DatePicker.
 */
class DatePickerPresenter :
    BasePresenter<DatePickerView>(),
    DatePickerPresenterContract {

    /**
     * The tapped cell and the time passed with it; the second value is what gets returned.
     */
    var selectedStart: Pair<DayCompoundPosition, Long>? = null
        private set
    /**
     * Set only in range mode; its time is one day after the tapped time, so it acts as an
     * exclusive end.
     */
    var selectedEnd: Pair<DayCompoundPosition, Long>? = null
        private set

    private var useSingleSelection = false
    private var startTimeInMillis: Long = -1
    private var endTimeInMillis: Long = -1

    private lateinit var datePickerBuilder: CalendarConstants

    override fun init(arguments: CommonNavGraphApi.DatePickerScreen.Args) {
        endTimeInMillis = arguments.endTimeInMillis
        startTimeInMillis = arguments.startTimeInMillis
        useSingleSelection = arguments.useSingleSelection

        // -1 means no custom button text was given.
        if (arguments.buttonTextRes != -1) {
            viewState.setButtonText(arguments.buttonTextRes)
        }

        datePickerBuilder = CalendarConstants()
        loadCalendar()
    }

    @Traced
    private fun loadCalendar() {
        // The grid is computed on the computation scheduler and delivered on the main thread;
        // failures go to handleError.
        val calendarSingle = io.reactivex.Single.create(
            CalendarMonthsEmitter(
                builder = datePickerBuilder,
                endTimeInMillis = endTimeInMillis,
                startTimeInMillis = startTimeInMillis
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        // The subscription is registered through addDisposable; subscribeBy takes onError first,
        // then onSuccess.
        addDisposable(calendarSingle.frameReadySingle().subscribeBy(::handleError, viewState::setCalendar))
    }

    override fun onDateSelected(compoundPosition: DayCompoundPosition, timeInMillis: Long) {
        when (selectedEnd) {
            null -> handleSelection(compoundPosition, timeInMillis)
            else -> completeRange(compoundPosition, timeInMillis)
        }
    }

    private fun handleSelection(compoundPosition: DayCompoundPosition, timeInMillis: Long) {
        // A tap before the start moves the start there, and a tap after it closes the range (in
        // single mode it moves the start too). A tap on the start itself changes nothing.
        selectedStart?.let { (firstDayCompoundPosition, _) ->
            if (compoundPosition.compoundPosition < firstDayCompoundPosition.compoundPosition) {
                startSelection(compoundPosition, firstDayCompoundPosition, timeInMillis)
            } else if (compoundPosition.compoundPosition > firstDayCompoundPosition.compoundPosition) {
                if (useSingleSelection) {
                    startSelection(compoundPosition, firstDayCompoundPosition, timeInMillis)
                } else {
                    selectRange(firstDayCompoundPosition, compoundPosition, timeInMillis)
                }
            }
        } ?: startSelection(compoundPosition, null, timeInMillis)
    }

    private fun completeRange(compoundPosition: DayCompoundPosition, timeInMillis: Long) {
        val start = requireNotNull(selectedStart)
        val end = requireNotNull(selectedEnd)
        // The old range is un-highlighted before both ends are cleared, and then the tap is
        // handled as a fresh first selection.
        viewState.setRangeSelected(start.first, end.first, false)

        selectedStart = null
        selectedEnd = null

        handleSelection(compoundPosition, timeInMillis)
    }

    private fun selectRange(
        firstDayCompoundPosition: DayCompoundPosition,
        compoundPosition: DayCompoundPosition,
        timeInMillis: Long
    ) {
        // one day in milliseconds
        val endTimeInMillis = timeInMillis + 86_400_000L
        selectedEnd = Pair(compoundPosition, endTimeInMillis)

        // requireNotNull holds because selectRange runs only when a start exists.
        val startDate = Date(requireNotNull(selectedStart?.second))
        val endDate = Date(timeInMillis)
        // The day count is inclusive: a start on day 10 and a tap on day 12 give 2 whole days of
        // difference plus 1, so 3.
        val daysAmount = TimeUnit.DAYS.convert(endDate.time - startDate.time, TimeUnit.MILLISECONDS).toInt() + 1

        viewState.apply {
            setRangeSelected(firstDayCompoundPosition, compoundPosition, true)
            showRangeSummary(startDate, endDate, daysAmount)
            setButtonEnabled(true)
        }
    }

    private fun startSelection(
        compoundPosition: DayCompoundPosition,
        lastCompoundPosition: DayCompoundPosition?,
        timeInMillis: Long
    ) {
        selectedStart = Pair(compoundPosition, timeInMillis)
        val mode = if (useSingleSelection) {
            MonthWeek.DayModel.SelectionMode.SINGLE
        } else {
            MonthWeek.DayModel.SelectionMode.START
        }
        viewState.apply {
            // Passing the previous start lets the view clear its old highlight.
            updateSelection(compoundPosition, lastCompoundPosition, mode)
            if (useSingleSelection) {
                setSingleDate(Date(timeInMillis))
            } else {
                resetRangeEnd()
            }
            // In range mode the button stays disabled until an end is picked; in single mode it is
            // enabled at once.
            setButtonEnabled(useSingleSelection)
        }
    }

    override fun finishWithResult() {
        // Throws if no start was chosen; the end is null for a single date.
        val start = requireNotNull(selectedStart).second
        val end = selectedEnd?.second
        val result = NavResult.Result(
            "KEY_REQUEST_PERIOD_SELECTION",
            CommonNavGraphApi.DatePickerScreen.Result(start, end)
        )
        router.finish(NavHost.PARENT_FRAGMENT, result)
    }
}
