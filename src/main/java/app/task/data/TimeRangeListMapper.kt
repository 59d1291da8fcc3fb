/*
 * Maps a list of stored time ranges to domain ranges one element at a time, keeping their order,
 * so an empty list gives an empty list.
 */
package app.task.data

import app.mapping2.TimeRangeMapper
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb
import ru.renlero.flex.common.domain.model.TimeRange

internal class TimeRangeListMapper(val mapper: TimeRangeMapper) : (List<TimeRangeDb>) -> List<TimeRange> {
    override fun invoke(db: List<TimeRangeDb>) = db.map(mapper::toTimeRange)
}
