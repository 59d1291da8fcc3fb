/*
 * Converts the raw shift state and courier type strings into a domain Shift through
 * Shift.State.get and Shift.CourierType.get.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftRaw(
    val state: String?,
    val courierType: String?
) {
    class MapperToShift : EssentialMapper<ShiftRaw, Shift>() {
        override fun applyMap(raw: ShiftRaw): Shift =
            Shift(
                state = Shift.State.get(raw.state!!),
                courierType = Shift.CourierType.get(raw.courierType!!)
            )

        override fun findMissedParams(raw: ShiftRaw) {
            // applyMap dereferences both fields with !!, so both are listed here.
            nullCheck(raw::state, raw::courierType)
        }
    }
}
