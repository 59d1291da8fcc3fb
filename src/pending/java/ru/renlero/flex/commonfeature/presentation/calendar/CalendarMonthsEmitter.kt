package ru.renlero.flex.commonfeature.presentation.calendar

import app.rx2.firstDayOfMonth
import io.reactivex.SingleOnSubscribe
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Builds week rows from the month holding the start up to the end of the current month. Each row
 * is padded with blanks to a full Monday–Sunday week.
 */
internal class CalendarMonthsEmitter(
    private val builder: CalendarConstants,
    private val endTimeInMillis: Long,
    private val startTimeInMillis: Long
) : SingleOnSubscribe<List<MonthWeek>> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<List<MonthWeek>>) {
        val today = GregorianCalendar()
        today.firstDayOfWeek = Calendar.MONDAY
        // today becomes the first day of next month, the exclusive limit of the outer loop.
        today.time = today.time.firstDayOfMonth()
        today.add(Calendar.MONTH, 1)

        val endCal = GregorianCalendar().also { cal ->
            cal.firstDayOfWeek = Calendar.MONDAY
            cal.timeInMillis = endTimeInMillis
        }

        val startCal = GregorianCalendar().also { cal ->
            cal.firstDayOfWeek = Calendar.MONDAY
            cal.timeInMillis = startTimeInMillis
        }

        val currentCal = GregorianCalendar().also { cal ->
            cal.firstDayOfWeek = Calendar.MONDAY
            cal.time = startCal.time.firstDayOfMonth()
        }.clone() as Calendar

        // A start equal to or after the end is an error, and no months are built.
        if (!startCal.before(endCal)) {
            val exception = IllegalStateException("Calendar start date must be before its end date.")
            if (!emitter.tryOnError(exception)) {
                io.reactivex.plugins.RxJavaPlugins.onError(exception)
            }
            return
        }

        val months = ArrayList<MonthWeek>()

        while (currentCal < today) {
            val currentMonth = currentCal.get(Calendar.MONTH)
            while (currentCal.get(Calendar.MONTH) == currentMonth && startCal < endCal) {
                val days = ArrayList<MonthWeek.DayModel>()

                if (currentCal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    val field = currentCal.get(Calendar.DAY_OF_WEEK)
                    // Leading blanks put the first day under its weekday. Calendar.SUNDAY is 1 and
                    // MONDAY is 2, so Wednesday (4) needs 2 blanks and Sunday needs 6.
                    val shift: Int = when (field) {
                        Calendar.SUNDAY -> 6
                        else -> field - 2
                    }

                    for (i in 0 until shift) {
                        // Blank cells carry -1 as their time.
                        days.add(MonthWeek.DayModel(false, "", -1L))
                    }
                }

                val currentMonthTmp = currentCal.get(Calendar.MONTH)
                // Fills one row, stopping at the month's end or once the next day is Monday.
                do {
                    // Days inside [start, end) are flagged through holiday.
                    val isRangeSegment = currentCal >= startCal && currentCal < endCal
                    // start of the current day
                    val dayStart = GregorianCalendar()
                    dayStart.timeInMillis = currentCal.time.time
                    // Cell time is midnight of that day in the default time zone.
                    dayStart.set(Calendar.HOUR_OF_DAY, 0)
                    dayStart.set(Calendar.MINUTE, 0)
                    dayStart.set(Calendar.SECOND, 0)
                    dayStart.set(Calendar.MILLISECOND, 0)
                    days.add(
                        MonthWeek.DayModel(
                            isAvailable = isRangeSegment,
                            dayOfMonth = currentCal.get(Calendar.DAY_OF_MONTH).toString(),
                            timeInMillis = dayStart.timeInMillis
                        )
                    )
                    currentCal.add(Calendar.DAY_OF_YEAR, 1)
                } while (currentCal.get(Calendar.MONTH) == currentMonthTmp && startCal < endCal && currentCal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)

                if (currentCal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    val field = currentCal.get(Calendar.DAY_OF_WEEK)
                    // Trailing blanks finish the row at Sunday. If the next day is Thursday (5), 9
                    // - 5 = 4 blanks cover Thursday to Sunday. If it is Sunday, one blank is
                    // enough.
                    val shift: Int = when (field) {
                        Calendar.SUNDAY -> 1
                        else -> 9 - field
                    }

                    for (i in 0 until shift) {
                        days.add(MonthWeek.DayModel(false, "", -1L))
                    }
                }
                months.add(MonthWeek(days))
            }
        }

        emitter.onSuccess(months)
    }
}
