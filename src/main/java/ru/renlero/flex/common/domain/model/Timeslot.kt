/*
 * A Parcelable start and end pair, so it can be passed between Android components, with an
 * interval formatter and an EMPTY sentinel.
 */
package ru.renlero.flex.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.rx2.formatTimeRange
import java.time.LocalDateTime

@Parcelize
data class Timeslot(
	val from: LocalDateTime,
	val to: LocalDateTime,
) : Parcelable {

	companion object {

		private val EMPTY_FROM: LocalDateTime = LocalDateTime.MIN
		private val EMPTY_TO: LocalDateTime = LocalDateTime.MIN

		/**
		 * Both ends are LocalDateTime.MIN, so data-class equality with EMPTY detects the sentinel.
		 */
		val EMPTY = Timeslot(EMPTY_FROM, EMPTY_TO)

	}

	fun timeInterval(): String {
		return from.formatTimeRange(to)
	}

}
