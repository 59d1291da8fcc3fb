/*
 * Drives a CameraX still-photo screen: it adds an ImageCapture use case to the base presenter's
 * preview, writes each shot to a temporary JPEG in the app's private pictures folder, and shows it
 * in the view. When the view confirms the photo as available, the presenter opens the photo screen
 * with its path. The result coming back from that screen finishes the activity, with or without a
 * photo path. Flash mode and shutter-sound choices live in CameraPreferences and are reread on
 * each use. createPreview must run before any method that touches the lateinit imageCapture.
 */
package ru.renlero.flex.camera.presentation.capture

import android.media.MediaActionSound
import android.net.Uri
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import camera.screens.CameraCaptureView
import camera.screens.CaptureControlsView
import timber.log.Timber as Logger2
import ru.renlero.flex.R
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.camera.presentation.base.CameraPresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import app.camera.CameraPreferences
import time.ClockService
import app.rx2.mainHandler
import extensions.tagOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class CameraCapturePresenter(
    private val trueTime: ClockService,
) : CameraPresenter<CaptureControlsView>(), CameraCaptureView {

    /**
     * Holds the stored flash mode and shutter-sound flag, built from appContext on first access.
     */
    private val settings: CameraPreferences by lazy(LazyThreadSafetyMode.NONE) { CameraPreferences(appContext) }
    /**
     * Path of the most recent temporary shot, set before saving starts so that onResume can delete
     * the file later.
     */
    private var lastPhotoFile: File? = null
    /**
     * Kept as a Lazy rather than a delegate so onDestroy can check isInitialized and avoid
     * creating a MediaActionSound only to release it.
     */
    private val shutterSound = lazy { MediaActionSound() }

    /**
     * Called from the save callback, so the click sounds only after the file is written, and only
     * when the stored flag is on.
     */
    private fun playShutterSound() {
        if (settings.shutterSoundEnabled.value) {
            shutterSound.value.play(MediaActionSound.SHUTTER_CLICK)
        }
    }

    private fun updateSoundIcon() {
        val soundIconId = if (settings.shutterSoundEnabled.value) R.drawable.ic_volume_on else R.drawable.ic_volume_off
        view.setCaptureIcon(soundIconId)
    }

    // Cycles the flash mode: auto -> off -> on -> auto.
    override fun onCameraUpdated(camera: Camera) {
        // The ON case and any unknown stored value both fall to the else branch and go to auto;
        // the new mode is set on the live ImageCapture and stored, so the next createPreview
        // builds with it.
        val flashMode = when (settings.flashMode.value) {
            ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_OFF
            ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
            else -> ImageCapture.FLASH_MODE_AUTO
        }
        imageCapture.flashMode = flashMode
        settings.flashMode.value = flashMode
        // Refreshes the flash icon from the value just saved.
        onCameraReady(camera)
    }

    override fun createPreview() {
        super.createPreview()
        // The flash mode is read from settings here, so a rebuilt preview keeps the last choice
        // made in onCameraUpdated.
        imageCapture = ImageCapture.Builder()
            .setFlashMode(settings.flashMode.value)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
    }

    override fun onCaptureClick() {
        view.showCaptureProgress()
        view.playShutterEffect()
        val metadata =
            ImageCapture.Metadata().apply { isReversedHorizontal = (getCameraFacing() == CameraSelector.LENS_FACING_FRONT) }
        val localDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        // The pattern gives a 15-character stamp, so a shot taken at 09:05:07 is named IMG_
        // followed by the 8-digit date, then _090507_temp; the time comes from
        // trueTime.currentDate().
        val photoFileName = PHOTO_PREFIX + localDate.format(trueTime.currentDate()) + "_temp"
        val tempPhotoFile = File(picturesDir, "$photoFileName.jpg")
        lastPhotoFile = tempPhotoFile
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(tempPhotoFile).setMetadata(metadata).build(),
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val photoPath = Uri.fromFile(tempPhotoFile)
                    Logger2.tag(tagOf(this@CameraCapturePresenter)).d("photo path: $photoPath")
                    playShutterSound()
                    // This callback runs on cameraExecutor, so the view calls are posted to the
                    // main thread together.
                    tempPhotoFile.run { mainHandler.post { view.showPhoto(absolutePath); view.hideCaptureProgress() } }
                }

                override fun onError(exc: ImageCaptureException) {
                    view.hideCaptureProgress()
                    Logger2.tag(tagOf(this@CameraCapturePresenter)).e(exc)
                }
            })
    }

    override fun onPhotoReady(result: CameraNavGraph.PhotoScreen.Result) {
        // An empty path yields a null result, so the activity finishes without returning a photo.
        val navResult = if (result.photoPath.isNotEmpty()) {
            NavResult.Result(
                "KEY_CAPTURE_PHOTO_REQUEST",
                CameraNavGraphApi.CameraCaptureScreen.Result(result.photoPath),
            )
        } else {
            null
        }

        router.finish(NavHost.ACTIVITY, navResult)
    }

    override fun getPermissionInfoMessage(): Int = R.string.camera_permission_capture_info_message

    override fun onResume(owner: LifecycleOwner) {
        // Each resume deletes the last temporary shot if it still exists and is readable;
        // lastPhotoFile is not cleared, so later resumes find nothing left to delete.
        lastPhotoFile?.absolutePath?.let { path ->
            val file = File(path)
            if (file.exists() && file.canRead()) {
                file.delete()
            }
        }
    }

    /**
     * Needs createPreview to have set imageCapture first.
     */
    override fun getUseCases(): List<UseCase> = super.getUseCases() + imageCapture

    override fun onDestroy() {
        super.onDestroy()
        if (shutterSound.isInitialized()) shutterSound.value.release()
    }
    /**
     * Flips the stored flag and redraws the icon; the new setting applies to the next saved shot.
     */
    override fun onShutterSoundModeClick() {
        val mode = settings.shutterSoundEnabled
        val newMode = !mode.value
        mode.value = newMode
        updateSoundIcon()
    }

    /**
     * When the photo is not available, the file is deleted in place and the photo screen is not
     * opened.
     */
    override fun onPhotoConfirmed(photoPath: String, isAvailable: Boolean) {
        when (isAvailable) {
            true -> {
                router.start(
                    NavAction.Local(
                        CameraNavGraph.PhotoScreen,
                        CameraNavGraph.PhotoScreen.PhotoArgs(photoPath),
                    ),
                    NavHost.ACTIVITY,
                )
            }

            false -> {
                val file = File(photoPath)
                if (file.exists() && file.canRead()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * The sound icon and capture button are refreshed each time the base class applies camera
     * state.
     */
    override fun applyCameraState(camera: Camera) {
        super.applyCameraState(camera)
        updateSoundIcon()
        view.showCaptureButton()
    }

    override fun onCameraReady(camera: Camera) {
        // Passes the icon for the stored flash mode; any value other than on or off shows the auto
        // icon.
        view.setSwitchCameraIcon(
            when (settings.flashMode.value) {
                ImageCapture.FLASH_MODE_ON -> R.drawable.ic_flash_on
                ImageCapture.FLASH_MODE_OFF -> R.drawable.ic_flash_off
                else -> R.drawable.ic_flash_auto
            },
        )
    }

    private lateinit var imageCapture: ImageCapture
    /**
     * A folder under the app's private files directory, created on first access if missing.
     */
    private val picturesDir: File by lazy(LazyThreadSafetyMode.NONE) {
        File(appContext.applicationContext.filesDir.absolutePath + File.separator + "pictures").apply {
            if (!exists()) mkdirs()
        }
    }

    companion object {
        const val PHOTO_PREFIX = "IMG_"
    }
}
