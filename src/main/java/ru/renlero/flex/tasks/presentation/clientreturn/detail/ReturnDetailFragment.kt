/*
 * Android screen that shows a client-return task's quantity and lists its items grouped by item
 * id. It gets its presenter through TasksModule, built from the TasksComponent dependencies
 * registered for this fragment. In onCreate it passes the navigation payload to that presenter.
 * The list adapter's copy and photo callbacks are method references back to the presenter, which
 * in turn calls setQuantity, showItemGroups and showCopyMessage on this fragment.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import app.clipboard.copyToClipboard
import app.decoration.DrawableDividerDecoration
import app.injection.DependencyProvider
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentReturnDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

class ReturnDetailFragment :
    BaseMvpFragment<ReturnDetailContract.ReturnDetailView, ReturnDetailPresenter>(),
    ReturnDetailContract.ReturnDetailView {

    private val binding: FragmentReturnDetailBinding by viewBindingDelegate(FragmentReturnDetailBinding::bind)
    /**
     * This lazy value is unsynchronized. It is first created in setupRecycler or showItemGroups,
     * and it captures the presenter's method references at that point.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemGroupAdapter(
            presenter::onDetailIdCopyClick,
            presenter::onPhotoClick,
        )
    }

    override fun initNavigator() {
        // Looks up the TasksComponent dependencies for this fragment. The cast throws if nothing
        // is found or the entry has another type.
        val tasksDependencies = DependencyProvider.getFragmentDependencies(this@ReturnDetailFragment)[
            TasksComponent.Dependencies::class.java
        ] as TasksComponent.Dependencies
        val provider = TasksModule(tasksDependencies)
        navigator = Navigator()
        // The presenter comes from TasksModule's clientReturnDetailPresenter.
        presenterProvider = provider.clientReturnDetailPresenter
    }

    override val titleResId: Int = R.string.fragment_return_task_detail_title

    override val layoutId = R.layout.fragment_return_detail

    override fun showCopyMessage(value: CharSequence, feedbackMessage: String) {
        copyToClipboard(value, feedbackMessage, null)
    }

    override fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.fragmentReturnDetailQuantityView.setQuantity(quantity)
    }

    override fun showItemGroups(itemGroups: List<ItemGroup<ClientReturnItem>>) {
        adapter.setItems(itemGroups)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The task id reaches the presenter here in onCreate, which runs before onStart, where the
        // presenter loads data by that id.
        presenter.setArguments(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    private fun setupRecycler() {
        binding.fragmentReturnDetailList.adapter = adapter
        // This runs from onViewCreated, so each newly created list view gets its own divider
        // decoration.
        binding.fragmentReturnDetailList.addItemDecoration(
            DrawableDividerDecoration(binding.fragmentReturnDetailList.context, 0)
        )
    }
}
