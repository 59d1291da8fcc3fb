/*
 * Loads the delivery orders of a task and prepares from them a pending action that runs when the
 * screen's confirm button is tapped. init stores the task id and starts the load; until the load
 * succeeds, runPendingAction does nothing. The private navigation helpers open the
 * age-confirmation, giveout or order-selection screens at activity level and are exposed through
 * the public navigateTo functions.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity

import app.rx2.ioMain
import app.delivery3.TaskStateInteractor
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoContract.LegalEntityInfoPresenterApi
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoContract.LegalEntityInfoView

class LegalEntityInfoPresenter(
    var tasksDetailInteractor: TaskStateInteractor
) : BasePresenter<LegalEntityInfoView>(),
    LegalEntityInfoPresenterApi {

    //region Fields
    private var taskId: Long = -1
    /**
     * Stays null until the orders arrive, and each successful load replaces it with a new
     * LegalEntityOrdersAction.
     */
    private var onOrdersLoaded: (() -> Unit)? = null
    //endregion

    //region Implements LegalEntityInfoPresenterApi
    override fun init(arguments: TasksNavGraph.LegalEntityInfoScreen.LegalEntityInfoArgs) {
        // The id must be stored before loadOrders runs, since the query reads this field; before
        // init it is -1.
        taskId = arguments.taskId
        loadOrders()
    }

    override fun runPendingAction() {
        onOrdersLoaded?.invoke()
    }
    //endregion

    //region Actions
    private fun loadOrders() {
        // Only the first emission of the orders stream is used, and the subscription is disposed
        // when the presenter is destroyed.
        disposeOnDestroy(
            tasksDetailInteractor.getDeliveryOrders(taskId).firstOrError()
                .processSingleLoading()
                .ioMain()
                .subscribeBy(onSuccess = { orders ->
                    onOrdersLoaded = LegalEntityOrdersAction(orders, this)
                })
        )
    }
    //endregion

    //region Navigation
    private fun startAgeConfirmation(orderIdAndTaskId: String) {
        // Age confirmation and giveout are global giveout-graph destinations keyed by the
        // order-and-task string, while order selection is a local tasks-graph destination keyed by
        // the numeric task id.
        router.start(
            NavAction.Global(
                GiveoutNavGraphApi.AgeConfirmationScreen::class,
                GiveoutNavGraphApi.AgeConfirmationScreen.Args(orderIdAndTaskId),
            ),
            NavHost.ACTIVITY,
        )
    }

    private fun startGiveout(orderIdAndTaskId: String) {
        router.start(
            NavAction.Global(
                GiveoutNavGraphApi.GiveoutScreen::class,
                GiveoutNavGraphApi.GiveoutScreen.Args(orderIdAndTaskId),
            ),
            NavHost.ACTIVITY,
        )
    }

    private fun startSelectOrder(taskId: Long) {
        router.start(
            NavAction.Local(
                TasksNavGraph.SelectOrderScreen,
                TasksNavGraphApi.SelectOrderScreen.Args(taskId),
            ),
            NavHost.ACTIVITY,
        )
    }
    //endregion

    //region External access
    fun navigateToAgeConfirmation(orderIdAndTaskId: String) = startAgeConfirmation(orderIdAndTaskId)

    fun navigateToGiveout(orderIdAndTaskId: String) = startGiveout(orderIdAndTaskId)

    fun navigateToSelectOrder(id: Long) = startSelectOrder(id)
    //endregion
}
