/*
 * A business hours kind with optional interval text, where each kind carries a string resource id.
 */
package ru.renlero.flex.common.domain.model

import ru.renlero.flex.R

class BusinessHours(
    val type: BusinessHoursType,
    val timeInterval: String?
) {

    enum class BusinessHoursType(val nameId: Int) {
        DAY_OFF(R.string.business_hours_day_off),
        ROUND_THE_CLOCK(R.string.business_hours_round_the_clock),
        /**
         * Has no resource, and -1 marks that.
         */
        WORKING_DAY(-1)
    }
}
