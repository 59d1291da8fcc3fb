/*
 * Turns a task id into the screens for its task type and reports screen views to analytics.
 * setArguments stores the id, takes the type from the arguments or loads it from the repository,
 * and passes it through ioMain. On success it sets the title, settles progress, picks screens and
 * tracks a view. The stored id and type name are reused later by page tracking and by the copy and
 * barcode actions. A fresh flow key is written to the shared AnalyticsTracker.flowKeys map and
 * attached to each event.
 */
package ru.renlero.flex.tasks.presentation.common.detail

import analytics.event.AnalyticsEvent
import app.rx2.ioMain
import io.reactivex.rxkotlin.subscribeBy
import app.delivery3.TaskStateInteractor
import java.util.UUID
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import app.scheduling.SchedulersComponent
import analytics.AnalyticsTracker
import io.reactivex.Maybe

class TaskDetailPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings
) : BasePresenter<TaskDetailContract.TaskDetailView>(), TaskDetailContract.TaskDetailPresenterContract {

    companion object {
        /**
         * Entry in AnalyticsTracker.flowKeys under which this screen's flow key is stored; each
         * successful type lookup overwrites it.
         */
        const val KEY_FLOW = "task_details_flow_key"
    }

    /**
     * Stays -1 until setArguments runs, so copy or barcode actions before that would use -1.
     */
    private var currentTaskId: Long = INVALID_TASK_ID
    /**
     * Empty until the type resolves, so page events sent earlier carry an empty referrer.
     */
    private var currentTaskName = ""

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        currentTaskId = arguments.taskId

        val taskTypeName = arguments.taskTypeString
        // A task type passed in the arguments is used as is, otherwise it is loaded by the task id
        val taskTypeSource = if (taskTypeName != null) {
            // valueOf throws IllegalArgumentException for a name that is not a TaskType, and it
            // does so synchronously inside setArguments rather than through handleError.
            Maybe.just(TaskType.valueOf(taskTypeName))
        } else {
            tasksDetailInteractor.repository.getTaskType(currentTaskId)
        }
        taskTypeSource
            .ioMain(schedulersFactory)
            .subscribeBy(::handleError, view::activityFinish) { taskType ->
                openTaskScreen(taskType)
                // This also sets currentTaskName, which onPageSelected then uses as the referrer.
                trackTaskDetailsOpened(taskType)
            }
            .addDestroyDisposable()
    }

    private fun trackTaskDetailsOpened(taskType: TaskType) {
        // Each resolved opening gets a new random key, replacing any earlier one in the shared
        // map.
        val key = UUID.randomUUID().toString()
        AnalyticsTracker.flowKeys[KEY_FLOW] = key
        currentTaskName = taskType.name
        val event: AnalyticsEvent = AnalyticsEvent.ScreenViewEvent(
            screenName = "task_details_screen",
            referrer = currentTaskName
        )
        // Reads back the key just written and sends the event only if it is present.
        AnalyticsTracker.flowKeys[KEY_FLOW]?.let {
            event.eventValue = it
            AnalyticsTracker.track(event)
        }
    }

    override fun onPageSelected(index: Int) {
        // For example, index 0 gives the delivery page; 1, or any other value including negatives,
        // gives the detail page.
        val screenType = when (index) {
            0 -> "task_delivery_page_item"
            else -> "task_detail_page_item"
        }
        val event: AnalyticsEvent = AnalyticsEvent.ScreenViewEvent(
            screenName = screenType,
            referrer = currentTaskName
        )
        AnalyticsTracker.flowKeys[KEY_FLOW]?.let {
            event.eventValue = it
            AnalyticsTracker.track(event)
        }
    }

    private fun openTaskScreen(taskType: TaskType) {
        // Rebuilt with the resolved type name, so the screens receive a type even when the
        // incoming arguments had none.
        val args = TasksNavGraphApi.TaskDetailScreen.Args(currentTaskId, taskType.toString())
        view.setTitle(
            stringProvider.getFormattedString(
                R.string.fragment_delivery_title_with_id,
                currentTaskId
            )
        )
        // Both branches end with progress hidden.
        when (taskType) {
            TaskType.PVZ_DELIVERY -> {
                view.showProgress()
                view.hideProgress()
            }
            else -> {
                view.hideProgress()
            }
        }
        // This when has no else branch, so a new TaskType value will not compile until it is
        // mapped here.
        val screens: Array<FragmentScreen> = when (taskType) {
            // PVZ_DELIVERY, PVZ_RETURN, SELLER_PICKUP_RETURN and SELLER_PICKUP_PVZ_RETURN all
            // share the Pvz pair.
            TaskType.PVZ_DELIVERY -> arrayOf(TasksNavGraph.PvzScreen, TasksNavGraph.PvzDetailScreen)
            TaskType.CLIENT_DELIVERY -> arrayOf(TasksNavGraph.DeliveryScreen, TasksNavGraph.DeliveryDetailScreen)
            TaskType.CLIENT_TO_DOOR_DELIVERY -> arrayOf(
                TasksNavGraph.DeliveryToDoorScreen,
                TasksNavGraph.DeliveryToDoorDetailScreen
            )
            TaskType.CLIENT_RETURN -> arrayOf(TasksNavGraph.ReturnScreen, TasksNavGraph.ReturnDetailScreen)
            TaskType.JALRATRO_DELIVERY,
            TaskType.JALRATRO_UNCALLED_RETURN -> arrayOf(
                TasksNavGraph.JalratroScreen,
                TasksNavGraph.JalratroDetailScreen
            )
            TaskType.JALRATRO_CLIENT_RETURN -> arrayOf(
                TasksNavGraph.JalratroClientReturnScreen,
                TasksNavGraph.JalratroClientReturnDetailScreen
            )
            TaskType.PVZ_RETURN -> arrayOf(TasksNavGraph.PvzScreen, TasksNavGraph.PvzDetailScreen)
            TaskType.SELLER_PICKUP -> arrayOf(
                TasksNavGraph.SellerPickupScreen,
                TasksNavGraph.SellerPickupDetailScreen
            )
            TaskType.SELLER_PICKUP_RETURN -> arrayOf(TasksNavGraph.PvzScreen, TasksNavGraph.PvzDetailScreen)
            // Single-screen types such as this one and the two bank types open directly, with no
            // choice shown.
            TaskType.PRINCIPAL_PICKUP -> arrayOf(TasksNavGraph.PrincipalScreen)
            TaskType.SELLER_PICKUP_PVZ -> arrayOf(
                TasksNavGraph.SellerPickupScreen,
                TasksNavGraph.SellerPickupDetailScreen
            )
            TaskType.SELLER_PICKUP_PVZ_RETURN -> arrayOf(TasksNavGraph.PvzScreen, TasksNavGraph.PvzDetailScreen)
            TaskType.BANK_CARD_DELIVERY -> arrayOf(TasksNavGraph.BankScreen)
            TaskType.BANK_IDENTIFICATION -> arrayOf(TasksNavGraph.BankScreen)
        }

        openScreens(screens, args)
    }

    private fun openScreens(screens: Array<FragmentScreen>, payload: TasksNavGraphApi.TaskDetailScreen.Args) {
        // Two screens lead to showScreenChoice and one to openScreen; every mapping above yields
        // at least one, so first() has an element.
        if (screens.size > 1) {
            view.showScreenChoice(screens, payload)
        } else {
            view.openScreen(screens.first(), payload)
        }
    }

    override fun onCopyTaskIdClicked() {
        // The message is formed by inserting the copy_task_id string into the masculine "copied"
        // pattern.
        view.showCopiedTaskId(
            currentTaskId.toString(),
            stringProvider.getFormattedString(
                R.string.message_copied_pattern_masculine,
                stringProvider.getString(R.string.copy_task_id)
            )
        )
    }

    override fun onBarcodeClicked() {
        // Opens the barcode screen as a local action in the fragment host, passing the stored task
        // id.
        router.start(
            NavAction.Local(
                TasksNavGraph.TaskBarcodeScreen,
                TasksNavGraph.TaskBarcodeScreen.TaskBarcodeArgs(currentTaskId)
            ),
            NavHost.FRAGMENT
        )
    }
}

private const val INVALID_TASK_ID = -1L
