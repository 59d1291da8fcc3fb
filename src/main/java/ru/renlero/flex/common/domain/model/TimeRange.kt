/*
 * Holds a start and end date-time and formats them as text through formatTimeRange.
 */
package ru.renlero.flex.common.domain.model

import app.rx2.formatTimeRange
import java.time.LocalDateTime

data class TimeRange(
	val from: LocalDateTime,
	val to: LocalDateTime,
) {

    fun timeIntervalShort(): String {
        return from.formatTimeRange(to,"HH")
    }

	fun timeInterval(): String {
		return from.formatTimeRange(to)
	}

	companion object {

		/**
		 * Fixed once when the companion initializes, with now() called separately for each end.
		 */
		val DEFAULT = TimeRange(
			from = LocalDateTime.now(),
			to = LocalDateTime.now(),
		)

	}

}
