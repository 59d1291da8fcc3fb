/*
 * Runs the delivery detail screen: it loads the task's orders and quantity by task id, builds the
 * displayed list and handles clicks. Orders are combined with the items-or-orders selection and go
 * through the mapper into contentSubject. Header clicks re-map that same list with new expanded
 * flags and do not reload. Each list emission updates the rejection quantity text and the shown
 * list. applyArguments must run first, because both loads read taskId.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

import androidx.lifecycle.LifecycleOwner
import annotations.DoBeforeViewIsReady
import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import app.presentation.delivery.DeliveryItemMapper
import app.rx2.applyObservableSchedulers
import app.rx2.applySingleSchedulers
import app.scheduling.SchedulersComponent
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import cyrevex.CyreVexType
import cyrevex.CyreVexUi

class DeliveryDetailPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val cyreVexUiMapper: DeliveryItemMapper,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings
) : BasePresenter<DeliveryDetailContract.DeliveryDetailView>(), DeliveryDetailContract.DeliveryDetailPresenterApi {

    /**
     * Stays -1 until applyArguments sets it.
     */
    private var taskId: Long = -1L
    private var contentSubject = BehaviorSubject.createDefault<List<CyreVexUi>>(emptyList())
    private var itemsSelectedSubject = BehaviorSubject.createDefault(true)

    /**
     * Сохраняет состояние блоков по id блока.
     */
    private var collapsedGroups = mutableMapOf<String, Boolean>()

    override fun applyArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onHeaderBackgroundItemClick(id: String) {
        // The stored value is passed as the expanded flag, and a missing id counts as true. A
        // first click on id "a" stores false, and a second click stores true.
        collapsedGroups[id] = !collapsedGroups.getOrDefault(id, true)
        // Rebuilds the current list in place: every item gets its stored flag, or true if it was
        // never clicked.
        val newList = contentSubject.value.orEmpty()
            .map { CyreVexUi.withExpanded(it, collapsedGroups.getOrDefault(it.id, true)) }
        contentSubject.onNext(newList)
    }

    override fun onStart(owner: LifecycleOwner) {
        contentSubject.applyObservableSchedulers(schedulersFactory)
            .subscribeBy(onNext = { content ->
                val rejections = content.flatMap { it.postings }.filter { it.isGiveoutRejected }.size
                showQuantity(rejections)
                view.showCyreVex(content)
            })
            .disposeOnStop()
        // Its output feeds contentSubject, which the subscription above then renders.
        bindItemsSummary()
    }

    override fun onPictureClick(photoUrl: String) {
        NavAction.Global(CommonNavGraphApi.PhotoPreviewScreen::class, CommonNavGraphApi.PhotoPreviewScreen.Args(photoUrl))
            .let { router.start(it, NavHost.ACTIVITY) }
    }

    override fun onFirstAttach(view: DeliveryDetailContract.DeliveryDetailView) {
        loadQuantity()
        // Pushes the initial selection, which is true by default, so the view matches the subject.
        this.view.setItemsSelected(itemsSelectedSubject.value == true)
    }

    override fun onContentInfoClick(type: CyreVexType, id: String, title: String) {
        NavAction.Local(
            TasksNavGraph.CyreVexScreen,
            TasksNavGraph.CyreVexScreen.CyreVexArgs(type, id, title, true)
        ).let { router.start(it, NavHost.FRAGMENT) }
    }

    override fun onItemsSelectedChanged(isItems: Boolean) {
        itemsSelectedSubject.onNext(isItems)
    }

    private fun loadQuantity() {
        // Loaded once, on first attach. The cargo icon and text are cleared before the view gets
        // the data.
        tasksDetailInteractor.getTaskDetailQuantity(taskId)
            .map { it.copy(cargosIconRes = null, cargosQuantityText = null) }
            .applySingleSchedulers(schedulersFactory)
            .subscribeBy(onError = ::handleError, onSuccess = view::setQuantity)
            .disposeOnDestroy()
    }

    private fun showQuantity(quantity: Int) {
        val quantityText = if (quantity != 0) {
            // Выбор формы множественного числа по правилам русского языка
            val resId = when {
                // Examples: 11 and 112 give many, 21 gives single, 22 gives few, and 25 gives
                // many. Zero takes the showNoQuantity branch.
                quantity % 100 in 11..14 ->
                    R.string.cargo_plurals_pattern_many
                quantity % 10 == 1 ->
                    R.string.cargo_plurals_pattern_single
                quantity % 10 in 2..4 ->
                    R.string.cargo_plurals_pattern_few
                else ->
                    R.string.cargo_plurals_pattern_many
            }
            stringProvider.getFormattedString(resId, quantity)
        } else null

        if (quantityText != null) {
            view.showQuantityText(quantityText)
        } else {
            view.showNoQuantity()
        }
    }

    @DoBeforeViewIsReady
    private fun bindItemsSummary() {
        // Emits once both sources have emitted, then on each new order list or each changed
        // selection. Repeated equal selections are dropped.
        Observables
            .combineLatest(
                itemsSelectedSubject.distinctUntilChanged(),
                tasksDetailInteractor.getDeliveryOrders(taskId)
            )
            .applyObservableSchedulers(schedulersFactory)
            .doOnNext { (selected, orders) ->
                val itemsCount = orders.sumBy { it.postings.size }
                val ordersCount = orders.size
                // Two orders with 3 and 4 postings show 7 items and 2 orders. The selected side
                // gets the checked color.
                view.showCounters(itemsCount to selected.colorRes(), ordersCount to (!selected).colorRes())
            }
            .map { (isItems, deliveryOrders) ->
                val groups = collapsedGroups.filterValues { !it }.keys.toList()
                cyreVexUiMapper.buildItems(groups, deliveryOrders, isItems)
            }
            .frameReadyObservable()
            .subscribeBy(onNext = contentSubject::onNext)
            .disposeOnStop()
    }

    /**
     * true maps to the checked chip text color and false to the secondary text color.
     */
    private fun Boolean.colorRes(): Int {
        return if (this) R.color.chipSecondaryCheckedTextColor else R.color.textColorSecondary
    }
}
