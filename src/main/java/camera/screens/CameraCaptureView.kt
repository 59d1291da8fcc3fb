/*
 * Presenter contract for the capture screen, bound to CaptureControlsView. CameraCaptureFragment
 * calls these methods from button clicks, from the photo result listener and from showPhoto.
 */
package camera.screens

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.camera.presentation.base.CameraPresenterContract

interface CameraCaptureView: CameraPresenterContract<CaptureControlsView> {

    fun onCaptureClick()

    fun onShutterSoundModeClick()

    fun onPhotoReady(result: CameraNavGraph.PhotoScreen.Result)

    /**
     * isAvailable receives the fragment's isAdded flag at the time the photo is shown.
     */
    fun onPhotoConfirmed(photoPath: String, isAvailable: Boolean)

    @Throws(IOException::class, ParseException::class)
    override fun applyViewState(viewState: ViewStateMarker)

    override fun detachView()
}
