/*
 * Drives the jalratro detail screen from a task id: the quantity loads on each view attach and the
 * postings list loads on every start, with results delivered to the view on the main thread.
 * bindArguments must run first, because taskId holds -1 until then and both loads read it.
 */
package ru.renlero.flex.tasks.presentation.jalratro.detail

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import extensions.observeOnMain
import app.rx2.applySchedulers as toUiObservable
import io.reactivex.rxkotlin.subscribeBy
import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.navigation.global.TasksNavGraphApi

class JalratroDetailPresenter(
    private val stringProvider: ResourceStrings,
    private val tasksDetailInteractor: TaskStateInteractor
) : BasePresenter<JalratroDetailContract.JalratroDetailView>(),
    JalratroDetailContract.JalratroDetailPresenterContract {

    private var taskId: Long = -1

    override fun onViewAttached(view: JalratroDetailContract.JalratroDetailView) {
        loadDetails()
    }

    /**
     * Runs on each start, so coming back to the screen fetches the postings again.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadPostings()
    }

    /**
     * Errors go to handleError; a successful quantity is passed straight to the view's
     * setQuantity.
     */
    private fun loadDetails() {
        disposeOnDetach(
            tasksDetailInteractor.repository
                .getTaskDetailQuantity(taskId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(::handleError, view::setQuantity)
        )
    }

    @Traced
    private fun loadPostings() {
        addStopDisposable(
            (
                tasksDetailInteractor.repository
                    .loadJalratroPostings(taskId)
                    .toUiObservable()
            ).processLoading().subscribeBy(::handleError) {
                view.showPostings(it)
            }
        )
    }

    override fun bindArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
        // A null type string throws IllegalArgumentException here, and valueOf throws the same for
        // any name that is not a TaskType constant; for example JALRATRO_DELIVERY gives
        // setDirectFlow(true).
        val taskTypeString = requireNotNull(arguments.taskTypeString) { "TaskType should not be empty" }
        // Only JALRATRO_DELIVERY selects delivery texts. Every other task type selects return
        // texts.
        view.setDirectFlow(
            TaskType.valueOf(taskTypeString)
                    == TaskType.JALRATRO_DELIVERY
        )
    }

    /**
     * The feedback fills the masculine copied pattern with the posting label, and the view copies
     * the clicked value together with that message.
     */
    override fun onJalratroNameCopyClick(value: CharSequence) {
        view.showCopiedMessage(
            value, stringProvider.getFormattedString(
                R.string.message_copied_pattern_masculine,
                stringProvider.getString(R.string.copy_info_posting)
            )
        )
    }

}
