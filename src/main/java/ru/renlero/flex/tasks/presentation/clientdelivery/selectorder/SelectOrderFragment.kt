/*
 * Shows a task's delivery orders as a list with one selectable order, and hands the chosen order
 * to the presenter when the continue button is clicked. The navigation payload goes to the
 * presenter in onCreate, the presenter pushes the orders back through showOrders, and showOrders
 * seeds the adapter's selection. The continue-click subscription is made on every screen resume
 * through addPauseDisposable, so it is tied to the pause lifecycle rather than to the view.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.decoration.DrawableDividerDecoration
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.injection.DependencyProvider

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentSelectOrderBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

/**
 * Acts as its own SelectOrderView, so the presenter drives the list through showOrders.
 */
internal class SelectOrderFragment : BaseMvpFragment<SelectOrderView, SelectOrderPresenter>(), SelectOrderView {

    override val layoutId: Int = R.layout.fragment_select_order

    private val binding by viewBindingDelegate(FragmentSelectOrderBinding::bind)

    /**
     * Created on first use; an order's info icon opens its details through the presenter.
     */
    private val orderAdapter: SelectOrderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SelectOrderAdapter(OrderInfoClickReference(presenter))
    }

    /**
     * Resolves the tasks dependencies registered for this fragment, builds a TasksModule from them
     * and takes the presenter provider from that module.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val module = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = module.taskInfoPresenter as javax.inject.Provider<SelectOrderPresenter>
    }

    /**
     * The items are replaced first so that selectItemWhere below searches the new list; for
     * example, orders [done, done, not done] on the first call end with position 2 selected. Later
     * calls keep any selection already made, because isSelected(-1) is then false.
     * selectionModeEnabled must already hold a value, or the !! throws a NullPointerException.
     */
    override fun showOrders(orders: List<DeliveryOrder>) {
        orderAdapter.setItems(orders)
        orderAdapter.selection.apply {
            // -1 marks that no order is selected yet
            if (!selectionModeEnabled.value!!) {
                selectedPosition.onNext(-1)
                selectionModeEnabled.onNext(true)
            }
            // If nothing is selected yet, the first order that is not done is preselected.
            if (isSelected(-1)) {
                selectItemWhere(orderAdapter.items) { !isDone }
            }
        }
    }

    override val titleResId: Int = R.string.fragment_select_order_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments reach the presenter before any view exists, so it knows its task before it
        // loads orders.
        presenter.setArguments(requirePayload<TasksNavGraphApi.SelectOrderScreen.Args>())
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, not only through titleResId.
        setTitleRes(R.string.fragment_select_order_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.selectOrderOrderList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderAdapter
            addItemDecoration(DrawableDividerDecoration(context, 0))
        }
    }

    override fun onScreenResumed() {
        // A null selected position falls back to the first item; the clicked order is read when
        // the click happens, so later selection changes are honoured.
        addPauseDisposable(binding.selectOrderContinue.clicks2 {
            presenter.openOrder(
                orderAdapter.items[orderAdapter.selection.selectedPosition.value ?: 0]
            )
        })
    }
}
