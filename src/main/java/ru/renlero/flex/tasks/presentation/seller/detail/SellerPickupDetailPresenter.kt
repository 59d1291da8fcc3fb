/*
 * Loads a seller pickup task by the id given through setArguments and turns it into view calls.
 * loadTaskDetails runs on each onStart and takes the first value of the repository stream.
 * resolveTaskState then either renders cargo for an ended task with content or shows the undone
 * state. renderCargo counts all items and problem items, picks an icon by content type, and splits
 * cargo into a container group and a posting group. Copy clicks and the reject-reasons button rely
 * only on taskId and string resources.
 */
package ru.renlero.flex.tasks.presentation.seller.detail

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import app.task.state.SellerCargoGroup
import app.rx2.toJustSingle
import app.delivery3.TaskStateInteractor
import io.reactivex.rxkotlin.subscribeBy
import app.mapping.SellerCargoMapper
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.seller.SellerCargo
import ru.renlero.flex.common.domain.model.seller.SellerContent
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import app.task2.TaskDisplayState

/**
 * Представление задания.
 */
public class SellerPickupDetailPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val sellerCargoGroupItemMapper: SellerCargoMapper,
    private val stringProvider: ResourceStrings
) : BasePresenter<SellerPickupDetailView>(), SellerPickupDetailPresenterContract {

    /**
     * Stays -1 until setArguments runs.
     */
    private var taskId: Long = -1L

    @Traced
    private fun loadTaskDetails() {
        // firstOrError takes one snapshot per start and reports an error if the stream completes
        // empty; the subscription is tied to stop.
        tasksDetailInteractor.repository.getSellerPickupTask(taskId)
            .firstOrError()
            .frameReadySingle()
            .subscribeBy(onError = ::handleError, onSuccess = ::resolveTaskState)
            .containsStopDisposable()
    }

    private fun resolveTaskState(task: SellerPickupTask) = with(task) {
        when {
            // Any other state, and an ENDED task with null content, leads to the undone screen.
            state == TaskDisplayState.ENDED && content != null -> renderCargo(content!!)
            else -> view.showTaskUndone()
        }
    }

    private fun renderCargo(content: SellerContent) {
        val contentCargo = content.cargo
        // Counts cargo entries, not units inside them.
        val totalItemsCount = contentCargo.size
        val totalItemsAdditionalTextIcon = when (content.type) {
            SellerContent.Type.CONTAINER -> R.drawable.ic_container_ready
            SellerContent.Type.POSTING -> R.drawable.ic_posting_ready
            SellerContent.Type.COMPOSITE -> R.drawable.ic_posting_or_container
        }
        // For example, 7 cargo entries with 2 in PROBLEM give showQuantities(7, 2, icon).
        val problemItemsCount = contentCargo.count { it.state == SellerCargo.State.PROBLEM }

        view.showQuantities(totalItemsCount, problemItemsCount, totalItemsAdditionalTextIcon)

        // Everything that is not CONTAINER goes to the posting list. For example, 3 containers and
        // 4 other entries give two groups with hasSeveralGroups true, while containers alone give
        // one group with false.
        val (containers, posting) = contentCargo.partition { it.type == SellerCargo.Type.CONTAINER }
        val containersExist = containers.isNotEmpty()
        val postingExist = posting.isNotEmpty()

        val cargoGroups = mutableListOf<SellerCargoGroup>()

        val hasSeveralGroups = containersExist && postingExist
        // The container group always comes first, and an empty group is skipped; with no cargo the
        // list stays empty.
        if (containersExist) {
            cargoGroups += with(containers) {
                SellerCargoGroup(
                    groupNameRes = SellerCargo.Type.CONTAINER.textId,
                    groupItemsCount = size,
                    cargoItems = sellerCargoGroupItemMapper.toCargoItems(containers, true),
                    hasSeveralGroups = hasSeveralGroups
                )
            }
        }
        if (postingExist) {
            cargoGroups += with(posting) {
                SellerCargoGroup(
                    groupNameRes = SellerCargo.Type.POSTING.textId,
                    groupItemsCount = size,
                    cargoItems = sellerCargoGroupItemMapper.toCargoItems(posting, true),
                    hasSeveralGroups = hasSeveralGroups
                )
            }
        }

        // The list can be empty, which still switches the view from the undone hint to the list.
        view.showCargoGroups(cargoGroups)
    }

    override fun onCargoCopyClick(id: String, copyInfoId: Int) {
        // The pattern is always the masculine form, filled with the type name resolved from
        // copyInfoId.
        val cargoIdTypeMessageId = R.string.message_copied_pattern_masculine
        val cargoIdType = stringProvider.getString(copyInfoId)
        val cargoIdTypeMessage = stringProvider.getFormattedString(cargoIdTypeMessageId, cargoIdType)

        view.showCopiedMessage(id, cargoIdTypeMessage)
    }

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onStart(owner: LifecycleOwner) = loadTaskDetails()

    override fun onShowReasonsButtonClick() {
        val args = TasksNavGraph.SellerRejectInfoScreen.SellerRejectInfoArgs(taskId)
        val navigateTo = NavAction.Local(TasksNavGraph.SellerRejectInfoScreen, args)
        // Opens the reject info screen for the current taskId in the fragment host.
        router.start(navigateTo, NavHost.FRAGMENT)
    }
}
