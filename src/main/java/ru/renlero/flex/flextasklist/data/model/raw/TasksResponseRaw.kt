/*
 * Converts a raw tasks response into a TasksResponse. The shift goes through
 * ShiftRaw.MapperToShift, and each task that passes the offer filter goes through
 * TaskRaw.MapperToTaskEntity. A null route flag becomes false.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.flextasklist.data.model.TasksResponse
import java.time.LocalDateTime

class TasksResponseRaw(
    val shift: ShiftRaw?,
    val tasks: List<TaskRaw>?,
    val routeCalculating: Boolean?
) {

    class MapperToTaskResponse(
        private val mapperToTaskEntity: TaskRaw.MapperToTaskEntity,
        private val mapperToShift: ShiftRaw.MapperToShift
    ) : EssentialMapper<TasksResponseRaw, TasksResponse>() {

        override fun applyMap(raw: TasksResponseRaw): TasksResponse =
            TasksResponse(
                mapperToShift.apply(raw.shift!!),
                raw.tasks.orEmpty()
                    // offers are kept only while their time limit has not passed
                    .filter {
                        // Because && binds tighter than ||, tasks in any state other than OFFER
                        // pass unchecked. An offer with a null time limit is dropped. An offer
                        // whose limit parses to 10:00 survives only while the local time is before
                        // 10:00.
                        it.state != TaskState.OFFER.name ||
                                it.offerTimelimit != null && Rfc3339Parser.parse(it.offerTimelimit).isAfter(
                            LocalDateTime.now()
                        )
                    }
                    .map { mapperToTaskEntity(it) },
                raw.routeCalculating ?: false
            )

        /**
         * routeCalculating is left out of this check because applyMap maps null there to false.
         */
        override fun findMissedParams(raw: TasksResponseRaw) {
            nullCheck(raw::shift, raw::tasks)
        }

    }

}
