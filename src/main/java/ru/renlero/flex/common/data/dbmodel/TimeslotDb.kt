/*
 * A from/to date-time pair whose EMPTY value puts LocalDateTime.MIN at both ends.
 */
package ru.renlero.flex.common.data.dbmodel

import java.time.LocalDateTime

data class TimeslotDb(
        val from: LocalDateTime,
        val to: LocalDateTime
) {
    companion object {
        val EMPTY = TimeslotDb(LocalDateTime.MIN, LocalDateTime.MIN)
    }
}
