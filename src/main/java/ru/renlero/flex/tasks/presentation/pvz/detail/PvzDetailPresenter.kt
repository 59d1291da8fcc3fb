/*
 * Drives the PVZ task detail screen. setArguments records the task id and derives three flags from
 * the task type; after that, first attach loads quantity data and every start subscribes to the
 * task's postings and tare boxes. Incoming content becomes a flat list of rows, with section
 * headers only when both kinds exist, and the flags change which state and text each row shows.
 * Only PVZ delivery tasks take the detailed quantity path and open the quantity info screen, and
 * copy clicks answer with a formatted feedback message.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import app.delivery3.TaskStateInteractor
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import app.presentation.delivery.QuantityInfoMapper
import pvz.PvzContentItem
import app.factory.ResourceStrings
import app.rx2.applyObservableSchedulers as applySchedulersObservable
import app.rx2.applySingleSchedulers as applySchedulersSingle
import app.scheduling.SchedulersComponent
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.pvz.PvzPosting
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class PvzDetailPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val quantityDetailUiMapper: QuantityInfoMapper
) : BasePresenter<PvzDetailContract.PvzDetailView>(), PvzDetailContract.Presenter {

    /**
     * Holds -1 until setArguments runs, and every repository call reads it, so setArguments has to
     * come before attach and start.
     */
    private var taskId: Long = -1
    private var pvzDelivery: Boolean = false
    private var directPvzFlow: Boolean = false
    private var sellerPickupReturn: Boolean = false

    /**
     * combineLatest emits only once both sources have produced a value, then again whenever either
     * changes, and each emission rebuilds the whole list.
     */
    @Traced
    private fun observeTaskContent() {
        Observables.combineLatest(
            tasksDetailInteractor.repository.loadPvzPostings(taskId),
            tasksDetailInteractor.repository.loadTareBoxes(taskId)
        )
            .applySchedulersObservable(schedulersFactory)
            .bindToLifecycle()
            .subscribeBy(onError = ::handleError, onNext = ::handlePvzTaskContent)
            .containsStopDisposable()
    }

    /**
     * Example: 2 tare boxes and 3 postings give seven rows (header(2), two boxes, header(3), three
     * postings) plus the mixed hint. A single non-empty kind gets no header, and when both lists
     * are empty an empty list is still shown.
     */
    private fun handlePvzTaskContent(content: Pair<List<PvzPosting>, List<PvzTareBox>>) {
        val (postings, tareBoxes) = content
        val contentItems = arrayListOf<PvzContentItem>()
        val hasTareBoxes = tareBoxes.isNotEmpty()
        val hasPostings = postings.isNotEmpty()
        when {
            hasTareBoxes && hasPostings -> {
                contentItems += PvzContentItem.HeaderItem(R.string.fragment_pvz_detail_tare_boxes_title, tareBoxes.size)
                contentItems += mapTareBoxes(tareBoxes)
                contentItems += PvzContentItem.HeaderItem(
                    R.string.fragment_pvz_detail_postings_title,
                    postings.size
                )
                contentItems += mapPostings(postings)
                view.showMixedHint()
            }
            hasTareBoxes -> {
                contentItems += mapTareBoxes(tareBoxes)
            }
            hasPostings -> {
                contentItems += mapPostings(postings)
            }
        }
        view.showContent(contentItems)
    }

    /**
     * For PVZ delivery every box is shown as UNDONE while its text still comes from the real
     * state; for seller pickup return the text is given-out only for DONE and annulled for any
     * other state.
     */
    private fun mapTareBoxes(tareBox: List<PvzTareBox>): List<PvzContentItem> = tareBox.map {
        PvzContentItem.TareBoxItem(
            id = it.id,
            state = if (pvzDelivery) PvzTareBox.State.UNDONE else it.state,
            text = when {
                sellerPickupReturn -> when (it.state) {
                    PvzTareBox.State.DONE -> R.string.posting_seller_pickup_return_given_out
                    else -> R.string.posting_seller_pickup_return_annulled
                }
                else -> it.state.textId
            }
        )
    }

    /**
     * Text is chosen in this order: seller pickup return, then direct PVZ flow (delivery text),
     * otherwise return text. The info flag is set only for seller pickup return, and PVZ delivery
     * forces the UNDONE state as for tare boxes.
     */
    private fun mapPostings(postings: List<PvzPosting>): List<PvzContentItem> = postings.map {
        PvzContentItem.PostingItem(
            dimensions = it.dimensions,
            shortNum = it.shortNum,
            name = it.name,
            scanIt = it.scanIt,
            state = if (pvzDelivery) PvzPosting.State.UNDONE else it.state,
            stateText = when {
                sellerPickupReturn -> when (it.state) {
                    PvzPosting.State.DONE -> R.string.posting_seller_pickup_return_given_out
                    else -> R.string.posting_seller_pickup_return_annulled
                }
                directPvzFlow -> it.state.deliveryTextId
                else -> it.state.returnTextId
            }, showInfo = sellerPickupReturn
        )
    }

    /**
     * Used outside PVZ delivery: shows only the quantity summary and is disposed when the view
     * detaches.
     */
    private fun loadPvzContent() {
        tasksDetailInteractor.repository
            .getTaskDetailQuantity(taskId)
            .applySchedulersSingle(schedulersFactory)
            .subscribeBy(onError = ::handleError, onSuccess = view::setQuantity)
            .disposeOnDetachView()
    }

    /**
     * zip waits for both requests and fails if either fails; only the type of the mapped quantity
     * info is kept next to the quantity data.
     */
    private fun loadQuantityDetails() {
        Singles.zip(
            tasksDetailInteractor.repository.getTaskDetailQuantity(taskId),
            tasksDetailInteractor.repository.getQuantityDetailData(taskId)
        ).map { (taskDetailQuantityData, quantityDetailPvzData) ->
            taskDetailQuantityData to quantityDetailUiMapper.toQuantityInfo(quantityDetailPvzData).type
        }.applySchedulersSingle(schedulersFactory).subscribeBy(::handleError,
            { (taskDetailQuantityData, quantityType) -> view.showQuantityDetails(taskDetailQuantityData, quantityType) }).disposeOnDetachView()
    }

    override fun onFirstAttach(view: PvzDetailContract.PvzDetailView) {
        if (pvzDelivery) loadQuantityDetails()
        else loadPvzContent()
    }

    /**
     * Subscribes again on each start, with the subscription registered through
     * containsStopDisposable.
     */
    override fun onStart(owner: LifecycleOwner) {
        observeTaskContent()
    }

    override fun onQuantityInfoResult(bundle: TasksNavGraph.QuantityInfoScreen.QuantityResult) {
        // A result without a quantity type is ignored.
        bundle.quantityType?.let { view.showQuantityInfo(it) }
    }

    override fun onQuantityInfoClick() {
        // Other task types ignore the click.
        if (pvzDelivery) {
            router.start(
                NavAction.Local(
                    TasksNavGraph.QuantityInfoScreen,
                    TasksNavGraph.QuantityInfoScreen.QuantityInfoArgs(
                        taskId = taskId
                    )
                ), NavHost.FRAGMENT
            )
        }
    }

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
        // Throws IllegalArgumentException when the type string is missing, and valueOf throws the
        // same for a name that matches no TaskType.
        val task = TaskType.valueOf(
            arguments.taskTypeString ?: throw IllegalArgumentException("TaskType should not be empty")
        )
        // The flags are set once here and read by the row mappers and by the load choice in
        // onFirstAttach.
        directPvzFlow = task.isDirectPvzFlow()
        sellerPickupReturn = task == TaskType.SELLER_PICKUP_RETURN
        pvzDelivery = task == TaskType.PVZ_DELIVERY
        view.showLoading()
    }

    override fun onIdCopyClick(value: CharSequence) {
        // The pattern is filled with the posting label; the tare box handler differs only in that
        // label.
        view.showCopyFeedback(value, stringProvider.getFormattedString(
            R.string.message_copied_pattern_masculine,
            stringProvider.getString(R.string.copy_info_posting)
        ))
    }

    override fun onTareBoxCopyClick(value: CharSequence) {
        view.showCopyFeedback(value, stringProvider.getFormattedString(
            R.string.message_copied_pattern_masculine,
            stringProvider.getString(R.string.copy_info_tare_box)
        ))
    }

    /** Ends with the screen: the subscription is disposed when the view stops (below its call). */
    private fun <T> io.reactivex.Observable<T>.bindToLifecycle(): io.reactivex.Observable<T> = this

    /**
     * Adapts disposeOnDetach for the single-shot quantity loads.
     */
    private fun io.reactivex.disposables.Disposable.disposeOnDetachView() = disposeOnDetach()
}
