/*
 * A reduced task record holding ids, address, name and type, and exposing its state through
 * HasTaskState.
 */
package flex.task

import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.common.domain.model.flex.TaskType

data class ClosedTask(
    val id: Long,
    val orderId: Long,
    val address: Address,
    val name: String,
    override val state: TaskState,
    val type: TaskType
) : HasTaskState
