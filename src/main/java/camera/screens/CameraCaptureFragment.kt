/*
 * Runs the camera capture screen and hands user input to CameraCapturePresenter, which drives the
 * screen back through the CaptureControlsView methods implemented here. Each resume wires the
 * capture and shutter-sound buttons to the presenter. Photos that come back from the preview
 * screen under the result key "KEY_REQUEST_PHOTO_RAW" go to presenter.onPhotoReady. initNavigator
 * builds the CaptureModule that serves as presenter provider. The action bar is hidden on every
 * resume and shown again on destroy.
 */
package camera.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.DependencyProvider
import app.rx2.clicks
import androidx.core.content.ContextCompat
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.NavigationGuard
import ru.renlero.flex.camera.injection.CameraComponent
import app.navigation.ContextProvider
import app.navigation.ErrorSenderProvider
import app.navigation.NetworkClientProvider
import app.navigation.RouterProvider
import ru.renlero.flex.camera.presentation.base.CameraFragment
import ru.renlero.flex.camera.presentation.capture.CameraCapturePresenter
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator

class CameraCaptureFragment :
    CameraFragment<CaptureControlsView, CameraCapturePresenter>(), CaptureControlsView, NavigationGuard {
    override fun initViews() {
        // The key must match the one PhotoPreviewFragment uses when it finishes, or confirmed
        // photos never reach the presenter.
        setFragmentResultListener(parentFragmentManager, "KEY_REQUEST_PHOTO_RAW", presenter::onPhotoReady)
    }

    /**
     * Gives view model factories no creation extras, so nothing can be read from fragment
     * arguments through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    override fun onScreenResumed() {
        super.onScreenResumed()
        // Click subscriptions are registered again on every resume through addPauseDisposables
        // rather than once in initViews.
        addPauseDisposables(
            binding.buttonCapture.clicks(presenter::onCaptureClick),
            binding.imageButtonShutterSound.clicks(presenter::onShutterSoundModeClick)
        )
    }

    override val titleResId: Int = R.string.title_capture

    override fun onDestroy(){
        showActionBar()
        super.onDestroy()
    }
    override fun onResume(){
        super.onResume()
        hideActionBar()
    }

    /**
     * TEMP_SUFFIX is public because PhotoPreviewFragment strips it from the path when a photo is
     * confirmed.
     */
    companion object {
        const val TEMP_SUFFIX = "_temp"
        private const val FLASH_DURATION_MS = 50L
        private const val SHUTTER_DELAY_MS = 100L

            /**
             * Sets a white foreground over the whole container and clears it FLASH_DURATION_MS
             * later, giving a 50 ms flash.
             */
            private fun flashOn(container: ConstraintLayout) {
            container.foreground = ColorDrawable(Color.WHITE)
            container.postDelayed({ flashOff(container) }, FLASH_DURATION_MS)
        }

        private fun flashOff(container: ConstraintLayout) {
            container.foreground = null
        }
    }

    override fun initNavigator() {
        val dependencyProvider = DependencyProvider.getFragmentDependencies(this)

        // The camera dependencies are wrapped in four providers, and CaptureModule is built from
        // them. Absent dependencies throw at once instead of leaving presenterProvider unset.
        val captureModule = dependencyProvider.get(CameraComponent.Dependencies::class.java)?.let { deps ->
            deps as CameraComponent.Dependencies
            val errorSenderProvider = ErrorSenderProvider(deps)
            val routerProvider = RouterProvider(deps)
            val contextProvider = ContextProvider(deps)
            val networkClientProvider = NetworkClientProvider(deps)
            CaptureModule(networkClientProvider, errorSenderProvider, routerProvider, contextProvider)
        } ?: throw NullPointerException("null cannot be cast to non-null type ru.renlero.flex.camera.injection.CameraComponent.Dependencies")

        navigator = Navigator()
        presenterProvider = captureModule
    }

    override fun showPhoto(photoPath: String) {
        // isAdded tells the presenter whether the fragment is still attached when the photo
        // arrives.
        presenter.onPhotoConfirmed(photoPath, isAdded)
    }

    override fun canNavigateBack(): Boolean {
        presenter.onCaptureClick()
        return true
    }

    override fun showCaptureButton() {
        binding.buttonCapture.visibility = View.VISIBLE
    }

    override fun setCaptureIcon(iconRes: Int) {
        // Without a context, for example after detaching, the icon is left unchanged.
        context?.let {
            binding.imageButtonShutterSound.setImageDrawable(
                ContextCompat.getDrawable(it, iconRes)
            )
        }
    }

    override fun playShutterEffect() {
        val root = binding.root
        // The flash starts SHUTTER_DELAY_MS after the call and ends 50 ms later, so it shows from
        // about 100 ms to about 150 ms.
        root.postDelayed({
            flashOn(root)
        }, SHUTTER_DELAY_MS)
    }

    /**
     * Hides both buttons while the spinner shows, so no second capture or camera switch can start
     * mid-capture. hideCaptureProgress restores the same three views.
     */
    override fun showCaptureProgress() {
        with(binding) {
            buttonCapture.visibility = View.GONE
            buttonCameraSwitch.visibility = View.GONE
            progressCapture.visibility = View.VISIBLE
        }
    }

    override fun hideCaptureProgress() {
        with(binding) {
            buttonCapture.visibility = View.VISIBLE
            buttonCameraSwitch.visibility = View.VISIBLE
            progressCapture.visibility = View.GONE
        }
    }
}
