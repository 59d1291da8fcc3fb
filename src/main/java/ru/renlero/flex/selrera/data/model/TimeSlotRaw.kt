/*
 * Holds a time slot as two optional date-time strings and maps it to a TimeRange by parsing both
 * ends as RFC 3339 text.
 */
package ru.renlero.flex.selrera.data.model

import dateutils.parseRfc3339
import java.time.LocalDateTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.domain.model.TimeRange

data class TimeSlotRaw(
    val from: String?,
    val to: String?
) {

    class MapperToTimeRange : EssentialMapper<TimeSlotRaw, TimeRange>() {

        override fun applyMap(raw: TimeSlotRaw): TimeRange {
            // A null from or to throws here through the non-null assertion.
            return TimeRange(parseToRfc3339(raw.from!!), parseToRfc3339(raw.to!!))
        }

        override fun findMissedParams(raw: TimeSlotRaw) {
            nullCheck(raw::from, raw::to)
        }

        private fun parseToRfc3339(dateTime: String): LocalDateTime = parseRfc3339(dateTime)
    }
}
