/*
 * Converts a stored arrival-time request into its domain form. The time range goes through
 * TimeRangeMapper and the feedback value is translated one to one.
 */
package app.di9

import app.mapping2.TimeRangeMapper
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.domain.model.delivery.ArrivalTimeRequest

class ArrivalTimeRequestMapper(
        private val arrivalTimeRequestStatusMapper: ArrivalTimeRequestStatusMapper,
        private val timeRangeMapper: TimeRangeMapper
) {

    fun map(model: ArrivalTimeRequestDb): ArrivalTimeRequest {
        return ArrivalTimeRequest(
                timeRangeMapper.toTimeRange(model.timeRange),
                when (model.feedback) {
                    ArrivalTimeRequestDb.Feedback.DECLINE -> ArrivalTimeRequest.Feedback.DECLINE
                    ArrivalTimeRequestDb.Feedback.ACCEPT -> ArrivalTimeRequest.Feedback.ACCEPT
                    ArrivalTimeRequestDb.Feedback.WAIT -> ArrivalTimeRequest.Feedback.WAIT
                }
        )
    }

}
