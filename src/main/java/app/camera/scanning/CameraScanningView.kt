/*
 * Declares the scanning presenter's inputs: the screen's arguments, possibly null, and a retry
 * request.
 */
package app.camera.scanning

import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.camera.presentation.base.CameraPresenterContract

/**
 * The scanning screen's presenter contract.
 */
interface CameraScanningView : CameraPresenterContract<CameraScanningHandler> {

    fun setScreenArguments(arguments: CameraNavGraph.CameraScanningScreen.CameraScanningArgs?)

    fun onRetry()
}
