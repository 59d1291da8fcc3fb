/*
 * A from/to date-time pair; EMPTY is set once, on first use, from two now() calls.
 */
package ru.renlero.flex.common.data.dbmodel

import java.time.LocalDateTime

data class TimeRangeDb(
        val from: LocalDateTime,
        val to: LocalDateTime
) {
    companion object {
        val EMPTY = TimeRangeDb(LocalDateTime.now(), LocalDateTime.now())
    }
}
