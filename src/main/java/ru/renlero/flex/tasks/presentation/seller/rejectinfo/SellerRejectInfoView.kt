/*
 * Rendering calls the presenter makes after a successful load, sending photos first and then the
 * reason names.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto

interface SellerRejectInfoView : BaseContractView {

    fun showReasons(reasons: List<String>)

    fun showPhotos(photoUrls: List<SellerRejectPhoto>)
}
