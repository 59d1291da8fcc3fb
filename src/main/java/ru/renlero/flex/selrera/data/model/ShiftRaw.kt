/*
 * Raw shift record and its mapper to CalendarShift, which delegates to the address and time-slot
 * mappers.
 */
package ru.renlero.flex.selrera.data.model

import schedule.CalendarShift

import ru.renlero.flex.base.data.EssentialMapper

data class ShiftRaw(
    val id: String?,
    val address: AddressRaw?,
    val selected: Boolean?,
    val timeSlot: TimeSlotRaw?
) {
    class MapperToShift(
        private val mapperToAddressText: AddressRaw.MapperToAddressText,
        private val mapperToTimeRange: TimeSlotRaw.MapperToTimeRange
    ) : EssentialMapper<ShiftRaw, CalendarShift>() {

        override fun applyMap(raw: ShiftRaw): CalendarShift {
            // The date is the date part of timeRange.from, so a slot from 22:00 to 02:00 lands on
            // its starting day.
            val timeRange = mapperToTimeRange.apply(raw.timeSlot!!)
            // selected may be null and then means inactive, so it is the one field not
            // null-checked below.
            return CalendarShift(
                id = raw.id!!,
                date = timeRange.from.toLocalDate(),
                address = mapperToAddressText.apply(raw.address!!),
                isActive = raw.selected ?: false,
                timeRange = timeRange
            )
        }

        override fun findMissedParams(raw: ShiftRaw) {
            nullCheck(raw::id, raw::address, raw::timeSlot)
        }
    }
}
