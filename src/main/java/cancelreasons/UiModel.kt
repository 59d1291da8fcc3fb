/*
 * Immutable screen state whose defaults mean loading, no reasons, taskId -1, an UNKNOWN entry
 * point and wasInit false.
 */
package cancelreasons

import cysavex.EntryPoint
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason

data class UiModel(
    val stateLCE: ExitAction = ExitAction.Loading,
    val reasons: List<TaskCancellationReason> = emptyList(),
    val taskId: Long = -1,
    val resultMode: EntryPoint = EntryPoint.UNKNOWN,
    val wasInit: Boolean = false
)
