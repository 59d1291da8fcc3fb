/*
 * Holds one calendar shift: its id, date, address, active flag and time range.
 */
package schedule

import java.time.LocalDate

import ru.renlero.flex.common.domain.model.TimeRange

class CalendarShift(val id: String, val date: LocalDate, val address: String, val isActive: Boolean, val timeRange: TimeRange) {

}
