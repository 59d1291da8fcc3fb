/*
 * Contract the fragment calls on the presenter: init takes the screen's navigation arguments, and
 * the other two methods forward photo taps and the confirm button press.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.tasks.navigation.TasksNavGraph

interface SellerRejectInfoPresenterApi : BaseContractPresenter<SellerRejectInfoView> {

    fun init(arguments: TasksNavGraph.SellerRejectInfoScreen.SellerRejectInfoArgs)

    fun onPhotoClick(photoFileName: String)

    fun onAlrightButtonClick()
}
