/*
 * Loads and refreshes one task's quantity details and hands the mapped model to the view.
 * setScreenArguments supplies taskId. The first attach reads the details with getQuantityDetail,
 * and the refresh link re-requests them with updateQuantityDetail. Both results go through
 * QuantityInfoMapper and processLoading, and each success stores the model's type in detail. The
 * close button finishes the parent fragment with no result, while dismissing the dialog finishes
 * it with detail wrapped in QuantityResult.
 */
package ru.renlero.flex.tasks.presentation.quantityinfo

import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import timber.log.Timber as Logger
import app.presentation.delivery.QuantityInfoMapper
import app.rx2.applySchedulers
import extensions.tagOf
import app.scheduling.SchedulersComponent
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import cyrevex.QuantityType

class QuantityInfoPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val quantityDetailUiMapper: QuantityInfoMapper
) : BasePresenter<QuantityInfoView>(), QuantityInfoContract {

    /**
     * Stays at -1 until setScreenArguments runs. detail stays null until a load succeeds, so an
     * early dismiss returns a null result.
     */
    private var taskId = -1L
    private var detail: QuantityType? = null

    override fun setScreenArguments(arguments: TasksNavGraph.QuantityInfoScreen.QuantityInfoArgs) {
        taskId = arguments.taskId
    }

    override fun onFirstAttach(view: QuantityInfoView) {
        loadQuantityInfo()
    }

    override fun onCloseButtonClick() {
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    override fun onCloseDialog() {
        router.finish(
            NavHost.PARENT_FRAGMENT,
            NavResult.Result("KEY_REQUEST_QUANTITY_DETAIL_UI", TasksNavGraph.QuantityInfoScreen.QuantityResult(detail))
        )
    }

    /**
     * Обновить данные о количестве
     */
    override fun refreshQuantityInfo() {
        // A failed refresh shows a failure snackbar and logs the error instead of using
        // handleError. The subscription is disposed on detach.
        tasksDetailInteractor.updateQuantityDetail(taskId)
            .map(quantityDetailUiMapper::toQuantityInfo)
            .applySchedulers(schedulersFactory)
            .processLoading()
            .subscribeWithHandlers(
                onError = { throwable ->
                    SnackbarState(
                        message = stringProvider.getString(R.string.accepted_argo_count_loading_failed),
                        colorScheme = SnackbarState.SnackbarStyle.FAILED
                    )
                        .also { view.showState(it) }
                    Logger.tag(tagOf(this))
                    Logger.e(throwable)
                },
                onSuccess = {
                    detail = it.type
                    view.showQuantityDetail(it)
                }
            )
            .disposeOnDetach()
    }

    /**
     * Runs once, on first attach, and is kept until destroy.
     */
    private fun loadQuantityInfo() {
        tasksDetailInteractor.getQuantityDetail(taskId)
            .map(quantityDetailUiMapper::toQuantityInfo)
            .applySchedulers(schedulersFactory)
            .processLoading()
            .subscribeWithHandlers(
                onError = ::showError,
                onSuccess = {
                    detail = it.type
                    view.showQuantityDetail(it)
                }
            )
            .addDestroyDisposable()
    }

    /**
     * Leaves load errors to the base presenter's handleError.
     */
    private fun showError(throwable: Throwable) {
        handleError(throwable)
    }
}
