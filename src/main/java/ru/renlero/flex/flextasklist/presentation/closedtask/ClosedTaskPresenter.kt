/*
 * Loads closed tasks whenever the lifecycle owner starts, maps them with TaskInfoMapper and pushes
 * the list and its emptiness to the view, while errors go to handleError. The same loader is
 * exposed as retryAction, and copy clicks become a formatted clipboard message.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import androidx.lifecycle.LifecycleOwner
import app.flex.taskrx.TaskListInteractor
import extensions.RxUtils
import io.reactivex.rxkotlin.subscribeBy
import app.interactor.TaskInfoMapper
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import app.factory.ResourceStrings
import kotlin.reflect.KFunction

class ClosedTaskPresenter(
    private val interactor: TaskListInteractor,
    private val taskInfoMapper: TaskInfoMapper,
    private val stringProvider: ResourceStrings
) : BasePresenter<ClosedTaskView>(), ClosedTaskPresenterContract {
    /**
     * Starts as true and is read and written only through isProgressVisible.
     */
    private var progressVisible: Boolean = true

    private val loadClosedTaskInfoRef: () -> Unit = ::getClosedTaskInfo

    private fun getClosedTaskInfo() {
        val closedTaskInfoDataObservable = this.interactor.loadClosedTasks()
            .map(taskInfoMapper::map)
        // The subscription is registered through addStopDisposables, and loading progress uses the
        // default style. An empty result, for example, calls showItems with an empty list and then
        // showEmptyState(true), which hides the list.
        addStopDisposables(
            RxUtils.toSingle(closedTaskInfoDataObservable).processLoading(
                ProgressStyle.DEFAULT
            ).subscribeBy(::handleError) { closedTaskInfoData ->
                (view as ClosedTaskView).showItems(closedTaskInfoData)
                (view as ClosedTaskView).showEmptyState(
                    closedTaskInfoData.isEmpty()
                )
            }
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        getClosedTaskInfo()
    }

    override var isProgressVisible: Boolean
        get() = progressVisible
        set(visible) {
            progressVisible = visible
        }

    override val retryAction: () -> Unit
        get() = loadClosedTaskInfoRef

    /**
     * The order id is the copied value; the feedback text fills the masculine pattern with the
     * order label string.
     */
    override fun onOrderIdCopyClick(orderId: String) {
        (view as ClosedTaskView).showMessage(
            orderId, stringProvider.getFormattedString(
                R.string.message_copied_pattern_masculine,
                stringProvider.getString(R.string.copy_info_order)
            )
        )
    }
}
