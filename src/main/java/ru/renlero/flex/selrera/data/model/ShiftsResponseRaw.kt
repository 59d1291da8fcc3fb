/*
 * Raw list response mapped item by item into CalendarShift values.
 */
package ru.renlero.flex.selrera.data.model

import schedule.CalendarShift

import ru.renlero.flex.base.data.EssentialMapper

data class ShiftsResponseRaw(
    val shifts: List<ShiftRaw>?
) {
    class MapperToShifts(
        private val shiftMapper: ShiftRaw.MapperToShift
    ) : EssentialMapper<ShiftsResponseRaw, List<CalendarShift>>() {

        /**
         * A null list is flagged by findMissedParams; an empty list maps to an empty result, and
         * each item goes through shiftMapper.
         */
        override fun applyMap(raw: ShiftsResponseRaw): List<CalendarShift> {
            return raw.shifts!!.map(shiftMapper::invoke)
        }

        override fun findMissedParams(raw: ShiftsResponseRaw) {
            nullCheck(raw::shifts)
        }
    }
}
