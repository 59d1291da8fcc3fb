/*
 * Loads a client-return task's quantity and items from the task repository, pushes them to the
 * view, and turns item clicks into navigation or clipboard feedback. setArguments must run first
 * to set the task id. onStart then starts both loads, each registered through
 * containsStopDisposable, and both send failures to handleError.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import io.reactivex.Observable
import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import forcelogout.subscribeSafely
import app.posting.util.groupByItemId
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi

class ReturnDetailPresenter(
    private val stringProvider: ResourceStrings,
    private val tasksDetailInteractor: TaskStateInteractor,
) : BasePresenter<ReturnDetailContract.ReturnDetailView>(),
    ReturnDetailContract.ReturnDetailPresenterContract {

    /**
     * Holds -1 until setArguments runs, so any load issued earlier would request task -1.
     */
    private var taskId: Long = -1

    @Traced
    private fun loadItems() {
        containsStopDisposable(
            subscribeSafely(
                observable = tasksDetailInteractor.repository
                    .getClientReturnTask(taskId)
                    .toObservable()
                    .frameReadyObservable(),
                onError = ::showError,
                onSuccess = {
                    view.showItemGroups(it.items.groupByItemId())
                },
            ),
        )
    }

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onPhotoClick(url: String) {
        // Opens the global photo preview screen on the activity-level host, passing the picture
        // URL.
        router.start(
            NavAction.Global(
                CommonNavGraphApi.PhotoPreviewScreen::class,
                CommonNavGraphApi.PhotoPreviewScreen.Args(url),
            ),
            NavHost.ACTIVITY,
        )
    }

    override fun onDetailIdCopyClick(value: CharSequence) {
        // The feedback text inserts the item label string into the masculine "copied" pattern.
        view.showCopyMessage(
            value,
            stringProvider.getFormattedString(
                R.string.message_copied_pattern_masculine,
                stringProvider.getString(R.string.copy_info_item)
            ),
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Both loads run again on every start, not just the first one.
        loadQuantity()
        loadItems()
    }

    private fun loadQuantity() {
        containsStopDisposable(
            subscribeSafely(
                observable = tasksDetailInteractor.repository.getTaskDetailQuantity(taskId).toObservable(),
                onError = ::showError,
                onSuccess = view::setQuantity,
            ),
        )
    }

    private fun showError(throwable: Throwable) {
        handleError(throwable)
    }
}
