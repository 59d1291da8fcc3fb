/*
 * Loads the task's grouped items and its quantity summary each time the screen starts, then pushes
 * both to the view. Both queries use the task id stored by setArguments. Each subscription is
 * registered to be dropped on stop, so a later start issues new requests. Errors from either query
 * go to the shared handleError, and photo taps open a preview screen.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import app.rx2.ioMain
import app.posting.util.groupByItemId
import app.delivery3.TaskStateInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.base.DisplayedTaskState
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.postamatclientreturn.detail.JalratroClientReturnDetailContract.JalratroClientReturnDetailPresenterContract
import ru.renlero.flex.tasks.presentation.postamatclientreturn.detail.JalratroClientReturnDetailContract.JalratroClientReturnDetailView
import subscribers.subscribeWith

class JalratroClientReturnDetailPresenter(
        private val tasksDetailInteractor: TaskStateInteractor
) : BasePresenter<JalratroClientReturnDetailView>(), JalratroClientReturnDetailPresenterContract {

    /**
     * Stays -1 until setArguments runs, so loading before that would query with -1.
     */
    private var taskId = -1L

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    @Traced
    private fun loadQuantity() {
        tasksDetailInteractor.repository.getTaskDetailQuantity(taskId)
                .ioMain()
                .frameReady()
                .subscribeWith(::handleError, view::setItemsQuantity)
                .dropOnStop()
    }

    @Traced
    private fun loadItems() {
        // Items are grouped by item id for display. The completed flag is true only when the
        // displayed state is COMPLETED, and any other state hides the returned label.
        tasksDetailInteractor.repository.getJalratroClientReturnTask(taskId)
                .ioMain()
                .frameReady()
                .subscribeWith(::handleError, { task ->
                    view.showItems(
                        task.items.groupByItemId(),
                        task.displayedTaskState == DisplayedTaskState.COMPLETED
                    )
                })
                .dropOnStop()
    }

    /**
     * The two loads run independently, so the items and the quantity may arrive in either order.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadItems()
        loadQuantity()
    }

    /**
     * Opens the photo preview at activity level with the URL passed up from the adapter.
     */
    override fun onPhotoClick(url: String) {
        router.start(
            NavAction.Global(
                screenClass = CommonNavGraphApi.PhotoPreviewScreen::class,
                payload = CommonNavGraphApi.PhotoPreviewScreen.Args(url)
            ),
            NavHost.ACTIVITY
        )
    }

    private fun <T> io.reactivex.Single<T>.frameReady(): io.reactivex.Single<T> = frameReadySingle()

    private fun io.reactivex.disposables.Disposable.dropOnStop() = containsStopDisposable()
}
