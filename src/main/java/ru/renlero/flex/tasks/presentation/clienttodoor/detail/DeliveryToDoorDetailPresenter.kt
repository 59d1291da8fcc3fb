/*
 * Drives the delivery-to-door task detail screen. setTaskArguments stores the task id, and every
 * repository and interactor load reads it. On attach the quantity loads once. On start the
 * presenter first subscribes to contentSubject and then loads the photo upload state and the
 * delivery orders. Orders are mapped to CyreVexUi items and pushed into contentSubject, and header
 * clicks also push into it. Each emission redraws the list and recomputes the count of rejected
 * postings, which is shown as quantity text.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.detail

import app.delivery3.TaskStateInteractor
import app.presentation.delivery.DeliveryItemMapper
import app.photo.DeliveryPhotoState
import app.rx2.applySchedulers
import app.rx2.applySchedulers as applySchedulersObservable
import app.factory.ResourceStrings
import app.scheduling.SchedulersComponent
import androidx.lifecycle.LifecycleOwner
import cyrevex.CyreVexType
import cyrevex.CyreVexUi
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph

internal class DeliveryToDoorDetailPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val cyreVexUiMapper: DeliveryItemMapper,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings
) : BasePresenter<DeliveryToDoorDetailContract.DeliveryToDoorDetailView>(),
    DeliveryToDoorDetailContract.DeliveryToDoorDetailPresenterApi {

    /**
     * Stays -1 until setTaskArguments runs, so any load started before that queries with -1.
     */
    private var taskId: Long = -1
    /**
     * Holds the latest item list, starting empty. Header toggles and the orders mapping read the
     * current expand state from its value.
     */
    private var contentSubject: BehaviorSubject<List<CyreVexUi>> = BehaviorSubject.createDefault(emptyList<CyreVexUi>())

    override fun setTaskArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onViewAttached(view: DeliveryToDoorDetailContract.DeliveryToDoorDetailView) {
        loadQuantity()
    }

    /**
     * The count passed to updateItemsCount is the number of postings with isGiveoutRejected across
     * all items. An empty posting list gives 0, which hides the quantity.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The view subscribes to contentSubject before loading starts, so content pushed by
        // loadCyreVex and by expand toggles reaches showCyreVex.
        containsStopDisposable(
            contentSubject.applySchedulersObservable(schedulersFactory).subscribeBy(
                onNext = { content: List<CyreVexUi> ->
                    val count = content.flatMap { it.postings }
                        .let { if (it.isEmpty()) 0 else it.count { posting -> posting.isGiveoutRejected } }
                    updateItemsCount(count)
                    viewState.showCyreVex(content)
                }
            )
        )

        loadPhotoState()
        loadCyreVex()
    }

    override fun onContentInfoClick(type: CyreVexType, id: String, title: String) {
        router.start(
            NavAction.Local(
                TasksNavGraph.CyreVexScreen,
                TasksNavGraph.CyreVexScreen.CyreVexArgs(type, id, title)
            ),
            NavHost.FRAGMENT
        )
    }

    override fun onHeaderBackgroundItemClick(id: String) {
        // Emits a new list in which only the item with the matching id has isExpanded flipped, and
        // every other item is kept as is. The onStart subscriber then sends this list to the view.
        // If the subject has no value, an empty list is emitted.
        contentSubject.onNext(
            contentSubject.value?.map {
                if (it.id == id) CyreVexUi.withExpanded(it, !it.isExpanded) else it
            } ?: emptyList()
        )
    }

    override fun onPictureClick(photoUrl: String) {
        router.start(
            NavAction.Global(
                CommonNavGraphApi.PhotoPreviewScreen::class,
                CommonNavGraphApi.PhotoPreviewScreen.Args(photoUrl)
            ),
            NavHost.ACTIVITY
        )
    }

    private fun updateItemsCount(count: Int) {
        // The plural form is picked from the last digit and the last two digits. For example, 21
        // has last digit 1 and is not 11..14, so it takes the single form. 23 takes the few form.
        // 12 and 112 fall in 11..14, and 25 has last digit 5, so all three take the many form. A
        // count of 0 yields null and the quantity is hidden.
        val quantityText = if (count != 0) {
            // Russian plural form: one, few or many
            val lastDigit = count % 10
            val lastTwoDigits = count % 100
            val isTeen = lastTwoDigits in 11..14
            stringProvider.getFormattedString(
                when {
                    !isTeen && lastDigit == 1 -> R.string.cargo_plurals_pattern_single
                    !isTeen && lastDigit in 2..4 -> R.string.cargo_plurals_pattern_few
                    else -> R.string.cargo_plurals_pattern_many
                },
                count
            )
        } else null
        if (quantityText != null) {
            viewState.showQuantityText(quantityText)
        } else {
            viewState.hideQuantity()
        }
    }

    private fun handleImageState(state: PhotoUploadState) {
        // DONE, IN_PROGRESS and FAILURE each map to the matching DeliveryPhotoState. NOT_STARTED
        // maps to null, so the view gets the no-photo state instead of an image state.
        val photoState: DeliveryPhotoState? = when (state) {
            PhotoUploadState.DONE -> DeliveryPhotoState.DONE
            PhotoUploadState.IN_PROGRESS -> DeliveryPhotoState.IN_PROGRESS
            PhotoUploadState.FAILURE -> DeliveryPhotoState.FAILURE
            PhotoUploadState.NOT_STARTED -> null
        }
        when (photoState) {
            null -> viewState.showNoPhotoState()
            else -> viewState.showImageState(photoState)
        }
    }

    private fun loadQuantity() {
        // Unlike the other loads, this one is disposed on detach. The first positional argument is
        // the error handler, and the result goes straight to setQuantity.
        disposeOnDetach(
            tasksDetailInteractor
                    .repository
                    .getTaskDetailQuantity(taskId)
                    .applySchedulers(schedulersFactory).subscribeBy(
                ::handleError,
                viewState::setQuantity
            )
        )
    }

    private fun loadPhotoState() {
        containsStopDisposable(
            tasksDetailInteractor
                    .repository
                    .loadPhotoUploadState(taskId)
                    .applySchedulersObservable(schedulersFactory).subscribeBy(
                onError = ::handleError,
                onNext = ::handleImageState
            )
        )
    }

    private fun loadCyreVex() {
        containsStopDisposable(
            ((
                    tasksDetailInteractor
                        .getDeliveryOrders(taskId)
                        .applySchedulersObservable(schedulersFactory)
                ).frameReadyObservable()
                    .map { orders ->
                        val expanded = contentSubject.value?.filter {
                            !it.isExpanded
                        }?.map { it.id } ?: emptyList()
                        cyreVexUiMapper.buildItems(
                            expanded,
                            orders,
                            true
                        )
                    }).subscribeBy(
                onError = ::handleError,
                onNext = { contentSubject.onNext(it) }
            )
        )
    }
}
