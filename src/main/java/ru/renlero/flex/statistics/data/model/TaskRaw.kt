/*
 * Maps a raw task into a domain Task. The type string selects a TaskType constant, and the
 * timeslot bounds are parsed as RFC 3339 times. The done and cancel times are optional.
 */
package ru.renlero.flex.statistics.data.model

import app.di.factory2.Rfc3339Parser
import java.time.LocalDateTime
import java.util.Locale
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.domain.model.Timeslot
import ru.renlero.flex.statistics.domain.model.Task
import ru.renlero.flex.statistics.domain.model.TaskType

class TaskRaw(
    val address: AddressRaw,
    val type: String?,
    val timeslot: TimeslotRaw?,
    val doneAt: String?,
    val cancelAt: String?
) {
    class MapperToTask : EssentialMapper<TaskRaw, Task>() {
        // Null when the value is missing or does not match the expected date format
        private fun toLocalDate(date: String?): LocalDateTime? {
            return date?.takeIf { Rfc3339Parser.pattern.matcher(it).matches() }?.let {
                Rfc3339Parser.parse(it)
            }
        }

        /**
         * Only address, type and timeslot are passed to nullCheck. timeslot.from and timeslot.to
         * are not, so a null bound surfaces as a NullPointerException from !! in applyMap.
         */
        override fun findMissedParams(raw: TaskRaw) {
            nullCheck(
                raw::address,
                raw::type,
                raw::timeslot
            )
        }

        override fun applyMap(raw: TaskRaw): Task {
            // The type is upper-cased with Locale.ROOT, so mixed-case text matches the constant
            // with the same letters whatever the device locale. Text with no matching constant
            // makes valueOf throw IllegalArgumentException.
            return Task(
                raw.address.text,
                TaskType.valueOf(raw.type!!.uppercase(Locale.ROOT)),
                Timeslot(
                    Rfc3339Parser.parse(raw.timeslot?.from!!),
                    Rfc3339Parser.parse(raw.timeslot!!.to!!)
                ),
                toLocalDate(raw.doneAt),
                toLocalDate(raw.cancelAt)
            )
        }
    }
}
