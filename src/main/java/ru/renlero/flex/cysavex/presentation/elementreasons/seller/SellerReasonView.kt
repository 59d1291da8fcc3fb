/*
 * Lists the display commands the seller reason presenter sends: the reason list, the photo list,
 * and the visibility or enabled state of the photos, photo button, hint and save button.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface SellerReasonView : BaseContractView {

    fun setPhotosVisible(isVisible: Boolean)

    fun setSaveButtonEnabled(isEnabled: Boolean)

    /**
     * restoreState and showReasons are the only commands here that carry the SkipScenario
     * view-state scenario.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun restoreState()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showReasons(
        reasons: List<RejectReason>,
        selectedReasons: Set<RejectReason>
    )

    fun showPhotos(photoPathList: List<String>)

    fun setPhotoButtonVisible(isVisible: Boolean)

    fun setPhotoHintVisible(isVisible: Boolean)
}
