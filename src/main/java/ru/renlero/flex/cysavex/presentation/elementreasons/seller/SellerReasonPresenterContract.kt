/*
 * Declares the calls the seller reason screen makes on its presenter: argument setup, view-state
 * attach and detach, reason and photo events, opening the chooser or camera, and submitting.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

interface SellerReasonPresenterContract :
    BaseContractPresenter<SellerReasonView> {
    fun setArguments(arguments: CysaVexNavGraph.SellerReasonScreen.SellerReasonArgs)
    fun onReasonsSelected(selectedReasons: Set<RejectReason>)
    fun onPhotoRemoved(photoPath: String)
    fun onPhotosDiscarded()
    fun onTakePhotoClicked()
    fun showPhotoChooser()
    fun onPhotosAdded(photoPathList: List<String>)
    /**
     * Declared as throwing IOException and ParseException for Java callers; the implementation
     * casts the view state to SellerReasonView.
     */
    @Throws(IOException::class, ParseException::class)
    fun attachViewState(viewState: ViewStateMarker)
    override fun detachView()
    fun submitReasons(selectedReasons: Set<RejectReason>)
    fun restoreView()
}
