/*
 * Loads the not-yet-done orders for one task and passes them to the view. If none can be chosen,
 * it returns to the task detail screen. Chosen orders go to the giveout flow, or to age
 * confirmation first when they hold adult content. setArguments must run before onStart, because
 * loading reads the stored task id.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import extensions.observeOnMain
import io.reactivex.rxkotlin.subscribeBy
import app.delivery3.TaskStateInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class SelectOrderPresenter(private val tasksDetailInteractor: TaskStateInteractor) :
    BasePresenter<SelectOrderView>(), SelectOrderContract {

    /**
     * Remains -1 until setArguments stores the task id from the navigation arguments.
     */
    private var taskId = -1L

    override fun setArguments(arguments: TasksNavGraphApi.SelectOrderScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onStart(owner: LifecycleOwner) {
        loadOrders()
    }

    override fun onOrderInfoClick(name: String, idAndTaskId: String) {
        // Opens the info screen in the fragment host, titled with the order name and keyed by its
        // idAndTaskId.
        router.start(
            NavAction.Local(
                TasksNavGraph.CyreVexScreen,
                TasksNavGraph.CyreVexScreen.CyreVexArgs(title = name, id = idAndTaskId)
            ),
            host = NavHost.FRAGMENT
        )
    }

    override fun openOrder(order: DeliveryOrder) {
        // Adult-content orders go to age confirmation first. Both routes carry only idAndTaskId
        // and open in the activity host.
        val action = if (order.hasAdultContent) {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.AgeConfirmationScreen::class,
                payload = GiveoutNavGraphApi.AgeConfirmationScreen.Args(order.idAndTaskId)
            )
        } else {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.GiveoutScreen::class,
                payload = GiveoutNavGraphApi.GiveoutScreen.Args(order.idAndTaskId)
            )
        }
        router.start(action, NavHost.ACTIVITY)
    }

    @Traced
    private fun loadOrders() {
        // Filters out done orders before they reach the view, so the adapter's auto-pick only ever
        // sees active orders.
        tasksDetailInteractor.getDeliveryOrders(taskId)
            .map { orders -> orders.filter { !it.isDone } }
            .observeOnMain()
            .frameReadyObservable()
            .subscribeBy(::handleError) { orders ->
                // Nothing can be selected when no order has passed verification
                if (orders.none { it.isVerificationSucceed }) {
                    // This also covers an empty list, since none is true when there are no
                    // elements. So zero active orders leads back to the task detail screen.
                    router.backTo(
                        NavAction.Local(TasksNavGraph.TaskDetailScreen),
                        NavHost.ACTIVITY
                    )
                } else {
                    view.showOrders(orders)
                }
            }
            .containsStopDisposable()
    }
}
