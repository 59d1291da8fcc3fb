/*
 * Loads the trouble reasons for one task and submits the reason the user picks. Both calls read
 * the task id set by initArguments, so it must be set before the view attaches and starts the
 * first load. A successful submit closes the parent fragment.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import annotations.Traced
import app.rx2.applyCompletableSchedulers
import app.rx2.applySchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlin.reflect.KFunction
import cysavex.CysaVexInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph.TaskTroubleScreen.TaskTroubleArgs

class TaskTroublePresenter(
    private val interactor: CysaVexInteractor
) : BasePresenter<TaskTroubleView>(), TaskTroublePresenterContract {

    private var taskId: Long = -1
    /**
     * Starts false, so the first load goes through frameReadySingle. A failed load sets it to
     * true, so a retry goes through processSingleLoading instead.
     */
    override var isProgressVisible = false

    var isRetryEnabled: Boolean = true

    /**
     * Retry runs the same load again, and that load chooses its loading wrapper from
     * isProgressVisible.
     */
    override val retryAction: (() -> Unit)? = this::getTaskTroubles

    override fun onViewAttached(view: TaskTroubleView) {
        getTaskTroubles()
    }

    @Traced
    private fun getTaskTroubles() {
        val taskTroubles = interactor.getTaskTroubleTypes(taskId).applySchedulers()
        addDisposable(
            (if (isProgressVisible) processSingleLoading(taskTroubles) else frameReadySingle(taskTroubles))
                .subscribeBy(
                    onError = {
                        isProgressVisible = true
                        handleError(it)
                    },
                    onSuccess = {
                        isProgressVisible = false
                        viewState.setVisible(false)
                        viewState.showSaveButton()
                        viewState.showTaskTroubles(it)
                    }
                ))
    }

    /**
     * The send is wrapped in processLoading. Errors go to handleError and leave the screen open,
     * while completion finishes the parent fragment.
     */
    override fun submitRejectReason(rejectReason: RejectReason) {
        addDisposable(
            interactor.sendTaskTrouble(taskId, rejectReason)
                .applyCompletableSchedulers()
                .processLoading()
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = {
                        router.finish(NavHost.PARENT_FRAGMENT)
                    }
                )
        )
    }

    override fun initArguments(arguments: TaskTroubleArgs) {
        taskId = arguments.taskId
    }

}
