/*
 * Groups a shift, its task entities and the routeCalculating flag into one result.
 */
package ru.renlero.flex.flextasklist.data.model

import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import ru.renlero.flex.common.domain.model.flex.Shift

data class TasksResponse(
    val shift: Shift,
    val tasks: List<FTaskEntity>,
    val routeCalculating: Boolean
)
