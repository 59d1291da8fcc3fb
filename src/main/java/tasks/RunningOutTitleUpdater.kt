/*
 * Puts the given count into the running-out title string and shows it on the task state view in
 * orange.
 */
package tasks

import ru.renlero.flex.R
import ru.renlero.flex.tasks.presentation.view.TaskStateView

class RunningOutTitleUpdater(
    private val view: TaskStateView
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        val title = view.context.getString(R.string.task_state_running_out_title, count)
        view.showTaskState(title, R.color.ozOrange, null)
    }
}
