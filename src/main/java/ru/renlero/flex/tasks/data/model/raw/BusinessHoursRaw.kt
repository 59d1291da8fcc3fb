/*
 * Converts raw business hours into BusinessHoursDb by first resolving the type string to an enum,
 * then building a time range only for working days. findMissedParams always checks type, and
 * checks from and to only for WORKING_DAY. This matches the fields applyMap dereferences with !!,
 * so a day off or a round-the-clock entry may lack both times.
 */
package ru.renlero.flex.tasks.data.model.raw

import app.di.factory2.Rfc3339Parser
import app.rx2.formatTimeRange
import java.time.LocalDateTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb

class BusinessHoursRaw(
        val type: String?,
        val from: String?,
        val to: String?
) {
    /** DAY_OFF, ROUND_THE_CLOCK - from и to не используются
     * WORKING_DAY - from и to обязательны
     */
    class MapperToBusinessHours : EssentialMapper<BusinessHoursRaw, BusinessHoursDb>() {
        override fun applyMap(raw: BusinessHoursRaw): BusinessHoursDb {
            val typeDb = BusinessHoursDb.BusinessHoursTypeDb.getByValue(
                    raw.type!!
            )
            val timeInfo = when (typeDb) {
                BusinessHoursDb.BusinessHoursTypeDb.ROUND_THE_CLOCK,
                BusinessHoursDb.BusinessHoursTypeDb.DAY_OFF -> null
                // Both ends are parsed as RFC 3339 timestamps into LocalDateTime and joined by
                // formatTimeRange into the stored time info.
                BusinessHoursDb.BusinessHoursTypeDb.WORKING_DAY -> parseToRfc3339(raw.from!!).formatTimeRange(
                        parseToRfc3339(raw.to!!)
                )
            }
            return BusinessHoursDb(typeDb, timeInfo)
        }

        override fun findMissedParams(raw: BusinessHoursRaw) {
            nullCheck(raw::type)
            // The type is resolved again here because which other fields are required depends on
            // it.
            val typeDb = BusinessHoursDb.BusinessHoursTypeDb.getByValue(
                    raw.type!!
            )
            when (typeDb) {

                BusinessHoursDb.BusinessHoursTypeDb.WORKING_DAY ->
                    nullCheck(raw::from, raw::to)
                BusinessHoursDb.BusinessHoursTypeDb.ROUND_THE_CLOCK,
                BusinessHoursDb.BusinessHoursTypeDb.DAY_OFF -> {
                }
            }
        }

        private fun parseToRfc3339(dateTimeString: String): LocalDateTime =
                Rfc3339Parser.parse(dateTimeString)


    }
}
