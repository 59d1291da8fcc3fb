/*
 * Maps a whole closed-tasks response to a list of domain ClosedTask values, running each raw item
 * through the injected ClosedTaskRaw mapper in order.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import flex.task.ClosedTask
import ru.renlero.flex.base.data.EssentialMapper

class ClosedTasksResponse(val tasks: List<ClosedTaskRaw>?) {
    class MapperToClosedTask(
        private val mapperToClosedTask: ClosedTaskRaw.MapperToClosedTask
    ) : EssentialMapper<ClosedTasksResponse, List<ClosedTask>>() {

        override fun applyMap(raw: ClosedTasksResponse): List<ClosedTask> = raw.run {
            (tasks ?: listOf()).map { mapperToClosedTask(it) }
        }

        override fun findMissedParams(raw: ClosedTasksResponse) {
            nullCheck(raw::tasks)
        }
    }
}
