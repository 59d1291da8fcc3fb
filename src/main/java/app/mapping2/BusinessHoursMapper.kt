/*
 * Maps stored business hours to the domain model by translating the type enum branch by branch and
 * copying the time interval unchanged.
 */
package app.mapping2

import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb
import ru.renlero.flex.common.domain.model.BusinessHours

class BusinessHoursMapper @Inject constructor(private val businessHoursTypeMapper: BusinessHoursTypeMapper) {

    fun toBusinessHours(businessHours: BusinessHoursDb): BusinessHours =
        BusinessHours(
            type = when (businessHours.type) {
                // The when has no else branch, so a new BusinessHoursTypeDb value stops
                // compilation until a branch is added here.
                BusinessHoursDb.BusinessHoursTypeDb.DAY_OFF -> BusinessHours.BusinessHoursType.DAY_OFF
                BusinessHoursDb.BusinessHoursTypeDb.ROUND_THE_CLOCK -> BusinessHours.BusinessHoursType.ROUND_THE_CLOCK
                BusinessHoursDb.BusinessHoursTypeDb.WORKING_DAY -> BusinessHours.BusinessHoursType.WORKING_DAY
            },
            timeInterval = businessHours.timeInterval
        )
}
