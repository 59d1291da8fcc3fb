/*
 * Click handler that finishes the hosting activity via the router with a next-task request event.
 */
package app.init2

import android.view.View
import app.viewmodel.RouterViewModel
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult

class NextTaskClickListener(
    private val fragment: TaskCancelFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // View model is read at click time, after the fragment has set it up.
        val viewModel: RouterViewModel = fragment.viewModel
        when (NextTaskClick) {
            NextTaskClick -> {
                viewModel.router.finish(NavHost.ACTIVITY, NavResult.Event("KEY_NEXT_TASK_REQUEST"))
            }
        }
    }
}
