/*
 * Hosts the client return detail screen. It builds the presenter from the tasks component, gives
 * it the navigation payload, and renders what the presenter sends back. The quantity goes to a
 * single quantity view. The grouped items go through an adapter whose completed flag is set before
 * each new list, and photo taps in rows go from the adapter back to the presenter.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import app.decoration.DrawableDividerDecoration
import app.injection.findComponentDependencies
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnItem
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentJalratroClientReturnDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl
import ru.renlero.flex.tasks.presentation.postamatclientreturn.detail.JalratroClientReturnDetailContract.JalratroClientReturnDetailView
import kotlin.LazyThreadSafetyMode

class JalratroClientReturnDetailFragment : BaseMvpFragment<JalratroClientReturnDetailView,
        JalratroClientReturnDetailPresenter>(), JalratroClientReturnDetailView {

    override val titleResId = R.string.fragment_jalratro_client_return_task_detail_title
    override val layoutId: Int = R.layout.fragment_jalratro_client_return_detail

    private val binding by viewBindingDelegate(FragmentJalratroClientReturnDetailBinding::bind)

    /**
     * Created on first access without synchronization. The bound reference captures the presenter
     * at that moment, so the presenter must already exist when the list is set up.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        JalratroClientReturnItemsAdapter(presenter::onPhotoClick)
    }

    /**
     * Builds a new tasks component from the dependencies found for this fragment and takes the
     * presenter provider from it. The cast assumes that provider yields this presenter type.
     */
    override fun initNavigator() {
        val component = TasksComponentImpl(
            findComponentDependencies()[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        )
        navigator = Navigator()
        presenterProvider = component.jalratroClientReturnDetailPresenter as javax.inject.Provider<JalratroClientReturnDetailPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the presenter's onStart, so the task id is stored before any loading begins.
        presenter.setArguments(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupItemsList()
    }

    override fun setItemsQuantity(quantity: TaskDetailQuantityData) {
        binding.quantityView.setQuantity(quantity)
    }

    override fun showItems(items: List<ItemGroup<JalratroClientReturnItem>>, isTaskCompleted: Boolean) {
        // The flag is set first so that rows bound from this list read the current completion
        // state.
        adapter.isTaskCompleted = isTaskCompleted
        adapter.setItems(items)
    }

    private fun setupItemsList() {
        binding.itemsList.apply {
            adapter = this@JalratroClientReturnDetailFragment.adapter
            addItemDecoration(DrawableDividerDecoration(context, 0))
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
