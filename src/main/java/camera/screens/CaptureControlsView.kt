/*
 * Lists the commands the capture presenter sends to its screen, which CameraCaptureFragment
 * implements. Four of them are marked as view-state commands with SkipScenario. showCaptureButton
 * and setCaptureIcon carry no such mark.
 */
package camera.screens

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.camera.presentation.base.CameraView

interface CaptureControlsView : CameraView {

    fun showCaptureButton()

    fun setCaptureIcon(iconRes: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun playShutterEffect()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideCaptureProgress()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCaptureProgress()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showPhoto(photoPath: String)

}
