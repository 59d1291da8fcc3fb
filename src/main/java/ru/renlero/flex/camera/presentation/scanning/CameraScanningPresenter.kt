/*
 * Runs a CameraX barcode scanner. createPreview adds an ImageAnalysis use case that feeds only the
 * newest frame to BarcodeAnalyzer on cameraExecutor, and onViewAttached turns the analyzer's
 * results into BarcodeData for the view. Repeat reads of one value are suppressed for DEBOUNCE_MS,
 * tracked separately for each value. The camera-update action toggles the torch, and the icon is
 * set from the torch state once that change completes. onStop and onRetry switch the analyzer's
 * closed flag.
 */
package ru.renlero.flex.camera.presentation.scanning

import android.os.Handler
import android.os.Looper
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import app.barcode.BarcodeAnalyzer
import app.barcode.BarcodeData
import ru.renlero.flex.R
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.camera.presentation.base.CameraPresenter
import io.reactivex.rxkotlin.subscribeBy
import app.camera.scanning.CameraScanningHandler
import app.camera.scanning.CameraScanningView

class CameraScanningPresenter : CameraPresenter<CameraScanningHandler>(), CameraScanningView {

    private var analysisEnabled: Boolean = false
    private lateinit var imageAnalyzer: ImageAnalysis
    /**
     * Backed by analysisEnabled; the presenter only stores the value here.
     */
    override var isCameraEnabled: Boolean
        get() = analysisEnabled
        set(value) {
            analysisEnabled = value
        }
    override val isPreviewFillMode: Boolean = true
    private val barcodeAnalyzer: BarcodeAnalyzer = BarcodeAnalyzer()
    /**
     * Time of the last delivery for each barcode value, read and written by the debounce in
     * onViewAttached.
     */
    private val lastSeenTimes: HashMap<String, Long> = HashMap()

    override fun setScreenArguments(arguments: CameraNavGraph.CameraScanningScreen.CameraScanningArgs?) {
        // Null arguments mean single-barcode mode.
        barcodeAnalyzer.multipleBarcodes = arguments?.isMultiplyMode ?: false
    }

    override fun onCameraUpdated(camera: Camera) {
        val torchEnabled = camera.isTorchEnabled()
        with(camera.cameraControl) {
            // The listener's executor posts to the main looper, so the icon is redrawn on the main
            // thread after the torch request finishes.
            enableTorch(!torchEnabled).addListener(
                { onCameraReady(camera) },
                { command -> Handler(Looper.getMainLooper()).post(command) },
            )
        }
    }

    override fun onViewAttached(view: CameraScanningHandler) {
        super.onViewAttached(view)
        val res = barcodeAnalyzer.results.map {
            BarcodeData(
                value = it.rawValue ?: "",
                // 256 is the QR code barcode format
                isQrCode = it.format == 256,
            )
        }.filter { it.value.isNotEmpty() }
        disposeOnDetach(res.subscribeBy { barcodeData: BarcodeData ->
            val currentTime = System.currentTimeMillis()
            // A first sighting stores 0, so it always passes; a repeat 3000 ms after a delivery is
            // dropped, while one 5001 ms after passes and restarts the window. Dropped repeats
            // leave the stored time unchanged.
            val lastSeenTime = lastSeenTimes.getOrPut(barcodeData.value) { 0L }
            if (currentTime - lastSeenTime > DEBOUNCE_MS) {
                lastSeenTimes[barcodeData.value] = currentTime
                this.view.onBarcodeScanned(barcodeData)
            }
        })
    }

    override fun getPermissionInfoMessage(): Int = R.string.camera_permission_scanning_info_message

    override fun onRetry() {
        barcodeAnalyzer.closed = false
    }

    override fun onStop() {
        barcodeAnalyzer.closed = true
    }

    override fun createPreview() {
        super.createPreview()
        imageAnalyzer = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build().apply { setAnalyzer(cameraExecutor, barcodeAnalyzer) }
    }

    override fun getUseCases(): List<UseCase> = super.getUseCases() + imageAnalyzer

    override fun onCameraReady(camera: Camera) {
        view.setSwitchCameraIcon(
            when (camera.isTorchEnabled()) {
                true -> R.drawable.ic_flash_on
                else -> R.drawable.ic_flash_off
            },
        )
    }

    /**
     * A null torch state counts as off.
     */
    private fun Camera.isTorchEnabled() = cameraInfo.torchState.value == TorchState.ON

    companion object {
        private const val DEBOUNCE_MS = 5000L
    }
}
