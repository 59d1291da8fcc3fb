/*
 * Converts a response's timeslots into a list of TimeRangeDb, passing each slot through the
 * injected DeliveryTimeRangeRaw mapper.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

data class TimeRangeResponseRaw(
    val timeslots: List<DeliveryTimeRangeRaw>?
) {
    class MapperToTimeSlotList(private val mapperTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange) : EssentialMapper<TimeRangeResponseRaw, List<TimeRangeDb>>() {
        override fun applyMap(raw: TimeRangeResponseRaw): List<TimeRangeDb> =
            raw.run {
                // map keeps the slot order and yields one TimeRangeDb per slot, and a null list
                // makes !! throw NullPointerException.
                timeslots!!.map { mapperTimeRange.invoke(it) }
            }

        override fun findMissedParams(raw: TimeRangeResponseRaw) {
            nullAndEmptyCollectionCheck(raw::timeslots)
        }
    }
}
