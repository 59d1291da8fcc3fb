/*
 * Shows a task's cancel screen whose title carries the task id from navigation args and whose
 * button ends the activity via a listener. initNavigator supplies the view model factory, which
 * the lazy view model needs before first use; the listener reuses that same instance.
 */
package app.init2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ButtonBinding
import app.injection.DependencyProvider
import app.rx2.viewBinding
import flex.tasklist.di.TaskListComponent
import flex.tasklist.di.TaskListDependencies
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.ToolbarViewModelFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi

class TaskCancelFragment : ToolbarViewModelFragment<AppInitializer>() {

    override val layoutId: Int
        get() = R.layout.fragment_task_cancel

    val viewModel: AppInitializer by viewModels { viewModelFactory }

    private val binding: ButtonBinding by viewBinding(ButtonBinding::bind)

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TaskListDependencies::class.java] as TaskListDependencies
        val component = TaskListComponent(dependencies)
        navigator = Navigator()
        viewModelFactory = component.componentApi.getViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requirePayload<FlexTasksNavGraphApi.TaskCancelScreen.Args>()
        setTitleRes(R.string.fragment_task_cancel_id, args.taskId)
        binding.actionButton.setOnClickListener(NextTaskClickListener(this))
    }

    /**
     * No fixed title resource; the title is formatted with the task id in onViewCreated instead.
     */
    override val titleResId: Int?
        get() = null

    override fun isHomeButtonVisible(): Boolean =
        false

    /**
     * Returns the delegate's instance, so the base class and click listener share one view model.
     */
    override fun createViewModel(): AppInitializer = viewModel
}
