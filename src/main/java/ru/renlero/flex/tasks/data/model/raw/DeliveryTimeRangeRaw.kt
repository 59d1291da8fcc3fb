/*
 * Maps a raw delivery window of two RFC 3339 timestamp strings into a TimeRangeDb of LocalDateTime
 * values.
 */
package ru.renlero.flex.tasks.data.model.raw

import app.di.factory2.Rfc3339Parser
import java.time.LocalDateTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

data class DeliveryTimeRangeRaw(
        val timestampFrom: String?,
        val timestampTo: String?
) {
    class MapperToTimeRange : EssentialMapper<DeliveryTimeRangeRaw, TimeRangeDb>() {
        /**
         * Both timestamps are required: each !! throws on null, and findMissedParams names the
         * same two fields, so neither end of the range is optional.
         */
        override fun applyMap(raw: DeliveryTimeRangeRaw) = TimeRangeDb(
                parseToRfc3339(raw.timestampFrom!!), parseToRfc3339(raw.timestampTo!!)
        )

        override fun findMissedParams(raw: DeliveryTimeRangeRaw) = nullCheck(
                raw::timestampFrom,
                raw::timestampTo
        )

        private fun parseToRfc3339(dateTimeString: String): LocalDateTime =
                Rfc3339Parser.parse(dateTimeString)
    }
}
