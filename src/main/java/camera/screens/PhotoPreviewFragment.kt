/*
 * Shows a captured photo and finishes back to the parent with the user's choice. The path arrives
 * as PhotoArgs in the payload. Reshoot finishes without a result. Confirm renames the file to drop
 * CameraCaptureFragment.TEMP_SUFFIX and returns the new path under "KEY_REQUEST_PHOTO_RAW", which
 * CameraCaptureFragment listens for. Cancel returns a result under the same key as well.
 */
package camera.screens

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.ImageLoader
import app.injection.DependencyProvider
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import java.io.File
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.NavigatorFragment
import ru.renlero.flex.camera.databinding.FragmentPhotoBinding
import ru.renlero.flex.camera.injection.CameraComponent
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.route.RouteCommand

class PhotoPreviewFragment : NavigatorFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_photo

    private val binding: FragmentPhotoBinding by viewBindingDelegate(PhotoBindingFactory)

    /**
     * Filled from the navigation payload in onViewCreated. The click handlers read it later, so
     * the view must be created before they fire.
     */
    private var photoPath = ""

    override val titleResId: Int = R.string.title_photo_preview

    override fun initNavigator() {
        val dependencyProvider = DependencyProvider.getFragmentDependencies(this)

        // Fails early when the camera dependencies are not available.
        val componentDeps: CameraComponent.Dependencies = (dependencyProvider.get(CameraComponent.Dependencies::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type ru.renlero.flex.camera.injection.CameraComponent.Dependencies"))
                as CameraComponent.Dependencies
        navigator = Navigator()
    }

    override fun onResume(){
        super.onResume()
        hideActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requirePayload is expected to fail if the screen is opened without PhotoArgs.
        photoPath = requirePayload<CameraNavGraph.PhotoScreen.PhotoArgs>().photoPath
        // Loads the photo into the preview with the default loading options.
        ImageLoader.setImage(view = binding.imagePreview, picture = photoPath)
    }

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.imageButtonReshoot.clicks {
                executeNavigation(RouteCommand.Finish(NavHost.PARENT_FRAGMENT))
            },
            binding.imageButtonConfirm.clicks {
                // replace removes every occurrence of the suffix. For example, "/p/img_temp.jpg"
                // becomes "/p/img.jpg".
                val newPhotoPath = photoPath.replace(CameraCaptureFragment.TEMP_SUFFIX, "")
                val tempFile = File(photoPath)
                // When no file exists at the old path, nothing is renamed, but the stripped path
                // is still returned to the parent.
                if (tempFile.exists()) {
                    File(photoPath).renameTo(File(newPhotoPath))
                }
                executeNavigation(
                    RouteCommand.Finish(
                        NavHost.PARENT_FRAGMENT,
                        NavResult.Result(
                            "KEY_REQUEST_PHOTO_RAW",
                                CameraNavGraph.PhotoScreen.Result(newPhotoPath)
                        )
                    )
                )
            },
            binding.imageButtonCancel.clicks {
                    // Cancel uses the same result key as confirm, so CameraCaptureFragment's
                    // listener receives it too.
                    executeNavigation(
                        RouteCommand.Finish(
                            NavHost.PARENT_FRAGMENT,
                            NavResult.Result("KEY_REQUEST_PHOTO_RAW", CameraNavGraph.PhotoScreen.Result(""))
                        )
                    )
            }
        )

    }
}
