/*
 * Copies the from and to bounds of a stored time range into the domain TimeRange without
 * conversion.
 */
package app.mapping2

import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb
import ru.renlero.flex.common.domain.model.TimeRange

class TimeRangeMapper @Inject constructor() {

    fun toTimeRange(timeRange: TimeRangeDb): TimeRange =
        TimeRange(
            from = timeRange.from,
            to = timeRange.to
        )
}
