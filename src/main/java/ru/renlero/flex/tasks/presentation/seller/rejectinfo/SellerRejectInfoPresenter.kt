/*
 * Loads the data for the seller reject screen. init stores the task id as cargoId and starts
 * getReasons, which zips three interactor requests into one result: the seller cargo reason
 * catalogue, the cargo's selected reasons and its photos. On success it turns the selection into
 * display names and pushes photos and reasons to the view, and retryAction reruns the same load.
 * Photo taps open a preview screen, and the confirm button closes the parent fragment.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import annotations.Traced
import app.rx2.applySchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import kotlin.reflect.KFunction
import cysavex.CysaVexInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class SellerRejectInfoPresenter(
    private val interactor: CysaVexInteractor
) : BasePresenter<SellerRejectInfoView>(), SellerRejectInfoPresenterApi {

    /**
     * Set after a failed load, so the next attempt, such as a retry, uses the transparent progress
     * style instead of withProgress. It is cleared on success.
     */
    private var loading: Boolean = false
    private var dismissible: Boolean = true
    override val retryAction: (() -> Unit)? = ::getReasons
    /**
     * Stays -1 until init runs; getReasons reads it, so init must come first.
     */
    var cargoId: Long = -1

    override fun init(arguments: TasksNavGraph.SellerRejectInfoScreen.SellerRejectInfoArgs) {
        cargoId = arguments.taskId
        getReasons()
    }

    /**
     * The setter only stores the flag in dismissible and shows no progress itself.
     */
    override var isProgressVisible: Boolean
        set(visible) {
            dismissible = visible
        }

        get() = dismissible

    @Traced
    private fun getReasons() {
        val allReasonsSingle = interactor.getRejectReasons(CysaVexExtra.Type.SELLER_CARGO)
        val selectedReasonsSingle = interactor.getSellerRejectReasons(cargoId)
        val selectedPhotosSingle = interactor.getSellerRejectPhotos(cargoId)

        // Zip waits for all three requests and fails if any one fails, so the view gets either
        // complete data or the error path.
        val single = Singles.zip(allReasonsSingle, selectedReasonsSingle, selectedPhotosSingle)
            .applySchedulers()

        containsDetachDisposable(
            (if (loading) single.processLoading(progress.ProgressStyle.TRANSPARENT) else withProgress(single))
                .subscribeBy(
                    onError = {
                        loading = true
                        handleError(it)
                    },
                    onSuccess = {
                        loading = false
                        val reasons = ArrayList<String>()

                        // Without the reason catalogue the selected reasons' own descriptions are shown
                        if (it.first.isEmpty()) {
                            it.second.forEach {
                                reasons.add(it.description)
                            }
                        } else {
                            // For example, selected ids [3, 7] and catalogue entries with rmsId 3,
                            // 5 and 7 yield the names for rmsId 3 and 7, in catalogue order.
                            // Selected ids missing from the catalogue are dropped.
                            val selectedReasonIds: ArrayList<Long> = ArrayList(it.second.map { it.id })
                            val filteredReasons = it.first.filter {
                                selectedReasonIds.contains(it.rmsId)
                            }
                            filteredReasons.forEach {
                                reasons.add(it.name)
                            }
                        }

                        viewState.showPhotos(it.third)
                        viewState.showReasons(reasons)
                    }
                )
        )
    }

    override fun onPhotoClick(photoFileName: String) {
        router.start(NavAction.Global(CommonNavGraphApi.PhotoPreviewScreen::class,
            CommonNavGraphApi.PhotoPreviewScreen.Args(photoFileName)), NavHost.ACTIVITY)
    }

    override fun onAlrightButtonClick() {
        router.finish(NavHost.PARENT_FRAGMENT)
    }
}
