/*
 * Drives a bottom sheet in which the user picks a reason for rejecting one or more elements.
 * initArguments stores the extra and the preview flag first. Attaching a view then loads the
 * reason list, loads a preview or marks the content ready, and shows a warning if one is set.
 * Choosing a reason sends a reject request through the interactor; the sheet then closes and
 * publishes a success or failure Result under the reject request key. After a failed list load,
 * showProgress is set, so a retry through retryAction wraps the next load in the default loading
 * handling instead of the frame-ready one.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import annotations.Traced
import cysavex.CysaVexInteractor
import app.rx2.ioMain
import app.rx2.ioMain
import kotlin.reflect.KFunction
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph
import app.scheduling.SchedulersComponent
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy as subscribeByCompletion

class CysaVexPresenter(
    private val interactor: CysaVexInteractor,
    private val schedulersFactory: SchedulersComponent
) : BasePresenter<ElementReasonsView>(), CysaVexScreenView {
    
    override lateinit var cysaVexExtra: CysaVexExtra
    private var usePreview: Boolean = false
    private var showProgress = false
    
    /**
     * initArguments must run first. cysaVexExtra is lateinit, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewAttached(view: ElementReasonsView) {
        // The list request and the preview request are started separately, and neither waits for
        // the other.
        getCysaVexList()
        if (usePreview) loadPreview()
        else onFrameOfContentReady()
        showWarning(cysaVexExtra.warningId)
    }
    
    /**
     * This is an unchecked cast, so a ViewStateMarker that is not an ElementReasonsView throws
     * ClassCastException.
     */
    override fun renderViewState(data: ViewStateMarker) = attachView(data as ElementReasonsView)

    override fun showCysaVexExtra(cysaVexExtra: CysaVexExtra) {
        this.cysaVexExtra = cysaVexExtra
    }

    override fun initArguments(arguments: CysaVexNavGraph.CysaVexScreen.CysaVexArgs) {
        cysaVexExtra = arguments.extra
        usePreview = arguments.usePreview
    }
    
    private fun showWarning(warningId: Int) {
        // A warningId of -1 means no warning; any other value is passed to the view unchanged.
        if (warningId != -1) viewState.showWarning(warningId)
    }
    
    /**
     * The preview error paths and both reject outcomes all report back through this single Result.
     */
    private fun closeFragment(isSuccess: Boolean) {
        router.finish(
            NavHost.FRAGMENT,
            NavResult.Result(
                CysaVexNavGraph.CysaVexScreen.KEY_REJECT_CAUSE_REQUEST,
                CysaVexNavGraph.CysaVexScreen.Result(isSuccess)
            )
        )
    }
    
    @Traced
    private fun getCysaVexList() {
        val single = interactor.getRejectReasons(cysaVexExtra.type)
            .ioMain(schedulersFactory)
        addDisposable(
            single.let {
                // The first load uses the frame-ready wrapper. After an error, showProgress is
                // true, so a retry shows the default loading state, and a success resets the flag.
                if (showProgress) it.processSingleLoadingDefault()
                else it.frameReadySingle()
            }.subscribeBy(
                onError = {
                    showProgress = true
                    handleError(it)
                },
                onSuccess = {
                    showProgress = false
                    viewState.apply {
                        setVisible(false)
                        showSaveButton()
                        // Preselects the reason equal to cysaVexExtra.selectedRejectReason; if no
                        // reason matches, indexOf returns -1.
                        showRejectReasons(it, it.indexOf(cysaVexExtra.selectedRejectReason))
                    }
                }
            )
        )
    }
    
    @Traced
    private fun loadPreview() {
        // Only CLIENT_DELIVERY_POSTING uses the posting preview; every other type uses the item
        // preview.
        if (cysaVexExtra.type == CysaVexExtra.Type.CLIENT_DELIVERY_POSTING) loadPostingPreview()
        else loadElementPreview()
    }
    
    private fun loadElementPreview() {
        // first() throws NoSuchElementException when elementIds is empty. Only the first id is
        // previewed, even when several elements are being rejected.
        val id = cysaVexExtra.elementIds.first()
        val single = interactor.getItemPreview(id, cysaVexExtra.type)
            .ioMain(schedulersFactory)
        
        addDisposable(
            single.frameReadySingle().subscribeBy(
                onError = {
                    closeFragment(false)
                },
                onSuccess = {
                    viewState.apply {
                        showPreview(it)
                        showHint(R.string.fragment_reject_cause_item_reject_hint)
                    }
                }
            )
        )
    }
    
    private fun loadPostingPreview() {
        // Uses the same first id, converted to Long for the posting lookup.
        val id = cysaVexExtra.elementIds.first().toLong()
        val single = interactor.getPreview(id)
            .ioMain(schedulersFactory)
        
        addDisposable(
            single.frameReadySingle().subscribeBy(
                onError = {
                    closeFragment(false)
                },
                onSuccess = {
                    viewState.apply {
                        showPreview(it)
                        showHint(R.string.fragment_reject_cause_posting_reject_hint)
                    }
                }
            )
        )
    }
    
    /**
     * A null reason is sent as RejectReason.EMPTY, so the reject request is made either way.
     */
    override fun setSelectedRejectReason(rejectReason: RejectReason?) {
        val completable = interactor.rejectByType(
            cysaVexExtra.type,
            cysaVexExtra.elementIds,
            rejectReason ?: RejectReason.EMPTY
        )
        // Registered with addDestroyDisposable, unlike the loads above, so it is tied to a
        // different lifetime.
        addDestroyDisposable(
            completable.processCompletableLoadingDefault()
                .ioMain(schedulersFactory)
                .subscribeByCompletion(
                    onError = {
                        closeFragment(false)
                    },
                    onComplete = {
                        closeFragment(true)
                    }
                )
        )
    }
    
    /**
     * Separate from showProgress: this property only stores whatever is assigned to it, and it
     * starts as true.
     */
    override var isProgressVisible: Boolean
        get() = active
        set(value) {active = value}
    private var active = true
    
    /**
     * A retry reruns only the reason-list load, not the preview.
     */
    override val retryAction: (() -> Unit)? = ::getCysaVexList
}
