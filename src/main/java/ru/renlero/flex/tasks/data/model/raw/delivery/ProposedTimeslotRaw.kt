/*
 * Maps a proposed timeslot, made of two timestamp strings and a feedback string, into an
 * ArrivalTimeRequestDb. The request holds a TimeRangeDb built from the parsed timestamps and a
 * Feedback looked up by value.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery

import app.di.factory2.Rfc3339Parser
import java.time.LocalDateTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb

data class ProposedTimeslotRaw(
        val timestampFrom: String?,
        val timestampTo: String?,
        val feedback: String?
)
{
    class MapperToArrivalTimeRequest : EssentialMapper<ProposedTimeslotRaw, ArrivalTimeRequestDb>() {

        /**
         * Arguments are evaluated in order: the from timestamp, then the to timestamp, then the
         * feedback. A null in any of them raises NullPointerException at its !!.
         */
        override fun applyMap(raw: ProposedTimeslotRaw): ArrivalTimeRequestDb = ArrivalTimeRequestDb(
                    TimeRangeDb(
                            parseToRfc3339(raw.timestampFrom!!),
                            parseToRfc3339(raw.timestampTo!!)
                    ),
                    ArrivalTimeRequestDb.Feedback.getByValue(raw.feedback!!)
                )

        override fun findMissedParams(raw: ProposedTimeslotRaw) {
            // Lists all three fields, which are the same ones applyMap dereferences with !!.
            nullCheck(
                    raw::timestampFrom,
                    raw::timestampTo,
                    raw::feedback
            )
        }

        private fun parseToRfc3339(s: String): LocalDateTime = Rfc3339Parser.parse(s)
    }
}
