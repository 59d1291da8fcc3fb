/*
 * Callable that starts the global task-cancel screen on the activity host through the view model's
 * router, passing the current taskId as text, such as "-1" when unset.
 */
package cancelreasons

import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi

class NavigateToCancelScreen(private val viewModel: CancellationReasonsViewModel) : () -> Unit {

    override fun invoke() {
        val action = NavAction.Global(
            FlexTasksNavGraphApi.TaskCancelScreen::class,
            FlexTasksNavGraphApi.TaskCancelScreen.Args(
                viewModel.readOnlyState.value.taskId.toString()
            )
        )

        viewModel.router.start(action, NavHost.ACTIVITY)
    }
}
