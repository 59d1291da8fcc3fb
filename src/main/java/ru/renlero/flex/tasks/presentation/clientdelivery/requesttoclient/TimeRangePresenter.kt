/*
 * Loads the time slots for one task, turns them into display items with a lateness label, and
 * saves the slot the user confirms. setArguments must run first because it stores taskId and
 * starts the load. The stored TimeRange list keeps the same order as the shown items, so an
 * adapter position indexes straight into it. A successful save closes the screen through the
 * parent fragment.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import annotations.Traced
import app.delivery3.TimeRangeRepository
import app.presentation.delivery.DeliveryStringsHolder
import app.rx2.applySchedulers as completableAsSingle
import app.rx2.formatTimeRange
import app.rx2.applySchedulers as toSingleValue
import cyrevex.TimeRangeUi
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.time.temporal.ChronoUnit
import kotlin.reflect.KFunction
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class TimeRangePresenter(
    private val interactor: TimeRangeRepository,
    private val timeRangeUiMapper: DeliveryStringsHolder
) : BasePresenter<TimeRangeView>(), TimeRangePresenterContract {

    /**
     * -1 until setArguments stores the real id.
     */
    private var taskId: Long = -1L
    private val timeRanges = mutableListOf<TimeRange>()
    private var showProgress = true

    /**
     * Retrying reloads the slots with whatever taskId is currently stored.
     */
    override val retryAction: (() -> Unit)? = ::getTimeRanges

    override fun setArguments(arguments: TasksNavGraph.TimeRangeScreen.TimeRangeArgs) {
        taskId = arguments.taskId
        getTimeRanges()
    }

    override var isProgressVisible: Boolean
        get() = showProgress

        set(visible) {
            showProgress = visible
        }

    /**
     * position must fall within the loaded list, otherwise the list access throws before any
     * request is made. Progress shows on subscribe and is hidden only on error, because success
     * finishes the screen.
     */
    override fun onTimeRangeClick(position: Int) {
        containsDetachDisposable(
            interactor
                .saveTimeRange(taskId, timeRanges[position])
                .showProgressOnSubscribe()
                .hideProgressOnError()
                .completableAsSingle()
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = { router.finish(NavHost.PARENT_FRAGMENT) }
                )
        )
    }

    override fun onSendButtonClick() {
        viewState.showConfirmationDialog()
    }

    @Traced
    private fun getTimeRanges() {
        // Both requests are combined with zip. The raw ranges travel alongside the mapped items,
        // so the stored list is replaced only when both requests succeed.
        containsDetachDisposable(
            Singles
                .zip(
                    interactor.getTimeRanges(taskId),
                    interactor.getNextAvailableTime(taskId)
                ).map { (timeRanges, taskIntervalTo) ->
                    timeRanges to timeRanges.map { timeRange ->
                        // Опоздание в минутах показывается, только если слот заканчивается позже интервала задания
                        val lateness = ChronoUnit.MINUTES.between(taskIntervalTo, timeRange.to)
                            .takeIf { it > 0L }
                            ?.let {
                                // Example: a task interval ending at 14:00 and a slot ending at
                                // 14:30 give 30 and a formatted label. A slot ending at 14:00 or
                                // earlier gives the empty string.
                                timeRangeUiMapper.stringProvider.getString(R.string.fragment_time_range_lateness, it)
                            }
                            ?: ""
                        TimeRangeUi(timeRange.from.formatTimeRange(timeRange.to), lateness)
                    }
                }
                .toSingleValue()
                .frameReadySingle()
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = { (ranges, items) ->
                        this.timeRanges.clear()
                        this.timeRanges.addAll(ranges)
                        isProgressVisible = false
                        viewState.hideProgress2()
                        viewState.showTimeSlots(items)
                    }
                )
        )
    }
}
