/*
 * Forwards a click on a day view to the click handler, passing the bound day's timeInMillis.
 */
package app.calendar3

import android.view.View
import app.calendar.picker.DayClickHandler
import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek
import ru.renlero.flex.commonfeature.presentation.calendar.view.WeekDayView

class DayClickListener(
    private val onDayClick: DayClickHandler,
    private val dayModel: MonthWeek.DayModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        WeekDayView.DEFAULT_MODE
        // The clicked view is ignored, so only the day captured at construction decides the value
        // passed on.
        onDayClick(dayModel.timeInMillis)
    }
}
