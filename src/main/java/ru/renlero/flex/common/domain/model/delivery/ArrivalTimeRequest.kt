/*
 * Pairs a proposed arrival time range with a feedback status telling whether it is still awaited,
 * accepted or declined.
 */
package ru.renlero.flex.common.domain.model.delivery

import ru.renlero.flex.common.domain.model.TimeRange

data class ArrivalTimeRequest(
    val timeRange: TimeRange,
    val feedback: Feedback
) {

    enum class Feedback {
        WAIT, ACCEPT, DECLINE
    }
}
