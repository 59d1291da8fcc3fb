/*
 * The presenter side of the door-delivery giveout screen. It takes navigation arguments, photo
 * preview and camera results, the courier bot request and the chosen location that finishes the
 * task. It is tied to DeliveryToDoorGiveoutView.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor

import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import ru.renlero.flex.navigation.global.CommonNavGraphApi

interface DeliveryToDoorGiveoutContract : BaseContractPresenter<DeliveryToDoorGiveoutView> {

    /**
     * The presenter stores the task id from these arguments and reads it when the view attaches,
     * so call this first.
     */
    fun setArguments(arguments: GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs)

    fun handlePreviewAction(action: CommonNavGraphApi.PhotoPreviewScreen.PreviewAction)

    fun onPhotoClick()

    fun onPhotoCaptured(result: CameraNavGraphApi.CameraCaptureScreen.Result)

    fun openCourierBot()

    fun onLocationSelected(userLatLng: LatLng?, shouldUpdateLocation: Boolean)
}
