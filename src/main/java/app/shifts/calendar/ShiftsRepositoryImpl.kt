/*
 * Implements the shift repository over ShiftApi: it loads and sorts shifts for a date range,
 * accepts or cancels shifts and builds the list of calendar days. A planned-shift flag in
 * TasksPreferences is shared with the helper classes that receive this instance; they write it,
 * and observeAvailable reads it. Errors from accept and cancel calls are rewritten by the matching
 * error mappers before they reach callers.
 */
package app.shifts.calendar

import app.calendar.ShiftRepository
import app.context.TasksPreferences
import app.notify2.NotificationChannels
import app.rx2.formatRfc3339Local
import app.rx2.countDaysInclusive
import app.rx2.just
import app.rx2.toLocalDate as toLocalDate2
import app.rx2.truncateToDayStart
import io.reactivex.Completable
import io.reactivex.Observable
import time.ClockService
import io.reactivex.Single
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import ru.renlero.flex.selrera.data.ShiftApi
import ru.renlero.flex.selrera.data.model.AcceptShiftRequest
import ru.renlero.flex.selrera.data.model.CancelShiftRequest
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import schedule.CalendarShift

class ShiftsRepositoryImpl(
        private val shiftApi: ShiftApi,
        private val shiftResponseMapper: ShiftsResponseRaw.MapperToShifts,
        private val trueTime: ClockService,
        val tasksPreferences: TasksPreferences,
        val pushNotificationManager: NotificationChannels
) : ShiftRepository {

    override fun loadCalendar(): Completable {
        // Completes once the state response arrives and has been written to the flag; request
        // errors pass through.
        return Completable.fromSingle(shiftApi.loadPlannedShiftsState().map(PlanningShiftsMapperSuccess(this)))
    }

    override fun observeAvailable(): Observable<Boolean> {
        return tasksPreferences.hasPlannedShift.asObservable()
    }

    override fun acceptShifts(ids: Set<String>): Completable {
        val acceptShiftRequest = AcceptShiftRequest(ids.toList())

        // The flag is cleared only on success; failures skip it and go through
        // AcceptShiftErrorMapper.
        return (shiftApi.acceptShifts(acceptShiftRequest)
                        .doOnComplete(ClearLoadingAction(this))).onErrorResumeNext(AcceptShiftErrorMapper)
    }

    override fun cancelShift(id: String): Completable {
        val cancelShiftRequest = CancelShiftRequest(listOf(id))

        // Unlike acceptance, cancelling leaves the flag untouched.
        return shiftApi.cancelShift(cancelShiftRequest).onErrorResumeNext(CancelShiftErrorMapper)
    }

    override fun getShifts(from: LocalDate, to: LocalDate): Single<List<CalendarShift>> {
        // Midnight and LocalTime.MAX bound the request so both end days are covered in full.
        val fromWithTime = from.atTime(LocalTime.MIDNIGHT).formatRfc3339Local()
        val toWithTime = to.atTime(LocalTime.MAX).formatRfc3339Local()

        return shiftApi.getShifts(fromWithTime, toWithTime).map(shiftResponseMapper).map(ShiftSorter)
    }

    override fun getShiftDates(date: LocalDate?): Single<List<LocalDate>> {

        val currentDate = trueTime.currentDate()
        currentDate.truncateToDayStart()

        // 10 days before the current date
        val firstDayForRange = Instant.ofEpochMilli(currentDate.time - 864000000L)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

        // A future date stretches the list from ten days back through that date. For example,
        // today the 20th and date the 25th give the 10th to the 25th, which is 16 days. Otherwise,
        // and at the least, 14 days are listed.
        val daysCount = if (date != null) {
            if (date.isAfter(today())) {
                maxOf(countDaysInclusive(firstDayForRange, date), 14L)
            } else {
                14L // 14 - 2 weeks
            }
        } else {
            14L
        }

        // With no date, or a date not after today, the list runs from ten days back to three days
        // ahead, since day 13 after the start is today plus 3.
        return (0L until daysCount)
                .map { firstDayForRange.plusDays(it) }
                .just()
    }

    override fun today(): LocalDate {
        // Also used by getShiftDates to decide whether the requested date lies in the future.
        return trueTime
                .currentDate()
                .toLocalDate2()
    }
}
