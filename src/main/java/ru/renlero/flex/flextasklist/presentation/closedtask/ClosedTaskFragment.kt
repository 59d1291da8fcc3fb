/*
 * Shows closed tasks in a RecyclerView and swaps it for an empty-state group when the presenter
 * reports no items. initNavigator pulls TaskListDependencies from the fragment's dependency
 * provider, builds the task-list component and takes the presenter provider from it. The presenter
 * then drives this screen through showItems, showEmptyState and showMessage. Copy clicks in the
 * adapter go straight to the presenter, which answers with showMessage so that the order id lands
 * on the clipboard.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import app.clipboard.copyToClipboard
import app.decoration.DrawableDividerDecoration
import app.injection.DependencyProvider
import app.rx2.viewBindingDelegate
import task.info.TaskInfo
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.flextasklist.databinding.FragmentClosedTaskBinding
import flex.tasklist.di.TaskListComponent as DaggerFlexTaskListComponent
import flex.tasklist.di.TaskListDependencies
import ru.renlero.flex.navigation.core.navigator.Navigator

class ClosedTaskFragment :
        MvpToolbarFragment<ClosedTaskView, ClosedTaskPresenter>(),
        ClosedTaskView {

    override fun getContentContainer(): ViewGroup? =
            view as? ViewGroup

    override val layoutId: Int get() = R.layout.fragment_closed_task

    override val titleResId: Int? get() = null

    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TaskListDependencies::class.java]
                as TaskListDependencies
        val taskModule = DaggerFlexTaskListComponent(dependencies)
        navigator = Navigator()
        presenterProvider = taskModule.closedTaskPresenterProvider
        // The base class is handed the same provider, so both refer to one presenter source.
        basePresenterProvider = presenterProvider
    }

    private val binding: FragmentClosedTaskBinding by viewBindingDelegate(FragmentClosedTaskBinding::bind)

    /**
     * The bound reference presenter::onOrderIdCopyClick reads presenter when the adapter is first
     * built in setupRecyclerView, so the presenter must already be available by onViewCreated.
     */
    private val adapter: ClosedTaskAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ClosedTaskAdapter(presenter::onOrderIdCopyClick)
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than through titleResId, which returns null.
        setTitleRes(R.string.fragment_closed_task_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerClosedTask.apply {
            setHasFixedSize(true)
            addItemDecoration(
                    DrawableDividerDecoration(
                            context,
                            0
                    )

            )
            adapter = this@ClosedTaskFragment.adapter
        }
    }

    override fun showItems(items: List<TaskInfo>) {
        adapter.setItems(items)
    }

    /**
     * List and empty group are shown exclusively: true shows the group and hides the list, false
     * does the reverse.
     */
    override fun showEmptyState(isVisible: Boolean) {
        binding.groupEmptyOrders.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.recyclerClosedTask.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun showMessage(value: CharSequence, feedbackMessage: String) {
        copyToClipboard(value, feedbackMessage, null)
    }
}
