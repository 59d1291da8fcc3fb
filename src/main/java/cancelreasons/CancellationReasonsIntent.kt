/*
 * Inputs the cancellation-reasons view model takes through onEvent: screen start with navigation
 * arguments, the chosen reason or null, and a next-task request.
 */
package cancelreasons

import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

sealed interface CancellationReasonsIntent {
    class InitIntent(val args: CysaVexNavGraph.CancellationReasonsScreen.CancellationReasonsArgs) :
        CancellationReasonsIntent
    class ReasonSelectedIntent(val selectedReason: TaskCancellationReason?) :
        CancellationReasonsIntent
    object NextTaskIntent : CancellationReasonsIntent
}
