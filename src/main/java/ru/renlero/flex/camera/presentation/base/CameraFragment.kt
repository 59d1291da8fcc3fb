/*
 * Base fragment that shows a CameraX preview, checks camera permission each time it starts, and
 * passes user input to a presenter. Once permission is granted it calls presenter.initCamera, and
 * the presenter then drives the screen through the CameraView overrides. bindToLifecycle stores
 * the bound Camera and reports it back through onCameraAvailable. Taps on the preview go to
 * presenter.onTouch and come back as handleTouch, which starts focus metering and animates a
 * short-lived focus frame. When access is refused, a denied-permission screen is placed in the
 * content root and reused on later starts.
 */
package ru.renlero.flex.camera.presentation.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import com.jakewharton.rxbinding2.view.touches
import app.rx2.clicks2
import app.rx2.getAppSettingsIntent
import extensions.logTag
import app.rx2.throttleFirstOnMain as throttleEvents
import app.rx2.viewBindingDelegate
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.camera.databinding.FragmentCameraBinding
import ru.renlero.flex.camera.databinding.ViewCameraPermissionDeniedBinding
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Холдер камеры.
 */
abstract class CameraFragment<V : CameraView, P : CameraPresenterContract<V>> :
    BaseMvpFragment<V, P>(),
    CameraView {

    val binding by viewBindingDelegate(FragmentCameraBinding::bind)

    /**
     * On every global layout, sends the root's measured height and width to the presenter. The
     * isAlive check skips observers that are no longer valid. showPreviewUnavailable adds this
     * listener, and updatePreview and onDestroyView remove it.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (view?.viewTreeObserver?.isAlive == true) {
            presenter.onSizeChanged(
                binding.root.measuredHeight,
                binding.root.measuredWidth
            )
        }
    }

    /**
     * Holds the camera from the last successful bind. While it is null, flash clicks and focus
     * requests do nothing.
     */
    private var camera: Camera? = null
    /**
     * Set once the user refuses the request. After that, checkCameraPermission no longer opens the
     * system dialog by itself.
     */
    private var permissionDenied: Boolean = false
    /**
     * Holds the inflated denied-permission screen so later calls re-attach the same view instead
     * of adding another one.
     */
    private var permissionDeniedView: View? = null
    /**
     * Backing field for progressEnabled only.
     */
    private var isBindingReady: Boolean = false

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted ->
        onPermissionResult(isPermissionGranted)
    }

    override val layoutId: Int = R.layout.fragment_camera

    override fun onStart() {
        super.onStart()

        // Runs on every start, so a permission granted in system settings is picked up when the
        // user returns.
        checkCameraPermission()
    }

    override var progressEnabled: Boolean
        get() = isBindingReady
        set(isReady) {
            isBindingReady = isReady
        }

    override fun onScreenResumed() {
        binding.run {
            // These subscriptions are registered through addViewDisposables. Touches are throttled
            // so that at most one event per 150 ms reaches presenter.onTouch.
            addViewDisposables(
                buttonCameraSwitch.clicks2(presenter::toggleCameraFacing),
                imageFlashMode.clicks2 { camera?.let { presenter.onCameraUpdated(it) } },
                viewPreview.touches().throttleEvents(150L, TimeUnit.MILLISECONDS)
                    .subscribeBy(onNext = presenter::onTouch)
            )
        }
    }

    override fun setSwitchCameraIcon(icon: Int) {
        // Has no effect while the fragment is detached and context is null. The drawable is
        // applied to imageFlashMode.
        context?.also {
            binding.imageFlashMode.setImageDrawable(ContextCompat.getDrawable(it, icon))
        }
    }

    override fun setFlashAvailable(show: Boolean) {
        binding.imageFlashMode.isVisible = show
    }

    override fun setOverlayVisible(show: Boolean) {
        binding.imageButtonShutterSound.isVisible = show
    }

    override fun setSwitchCameraVisible(show: Boolean) {
        binding.buttonCameraSwitch.isVisible = show
    }

    override fun setScaleType(scaleType: PreviewView.ScaleType) {
        binding.viewPreview.scaleType = scaleType
    }

    override fun setPreviewUseCase(preview: Preview) {
        // Sends preview frames into the PreviewView surface.
        preview.setSurfaceProvider(binding.viewPreview.surfaceProvider)
    }

    override fun bindToLifecycle(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        useCases: List<UseCase>
    ) {
        try {
            // Releases all previously bound use cases first, for example when switching facing, so
            // the new selector can take the camera.
            cameraProvider.unbindAll()
            // Uses the fragment as lifecycle owner, so the camera opens and closes with the
            // fragment's lifecycle.
            val boundCamera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                *useCases.toTypedArray()
            )
            camera = boundCamera
            presenter.onCameraAvailable(boundCamera)
        } catch (e: Exception) {
            // Any bind failure, such as no camera matching the selector, shows the blocking error
            // dialog instead of crashing.
            showCameraError()
            Timber.tag(logTag()).d("Use case binding failed", e)
        }
    }

    override fun showPreviewUnavailable() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun updatePreview() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun handleTouch(event: MotionEvent) {
        binding.viewPreview.let {
            // The PreviewView factory maps view coordinates to sensor coordinates and accounts for
            // the current scale type.
            val factory = it.meteringPointFactory
            val focusPoint = factory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(focusPoint).build()
            camera?.cameraControl?.startFocusAndMetering(action)
        }
        // The focus frame is shown even when no camera is bound.
        showFocusRegion(event.x, event.y)
    }

    override fun showCameraError() {
        // Cannot be dismissed. The only way out is OK, which calls showRetry.
        createDialog(
            getString(R.string.camera_unavailable_dialog_text),
            cancelable = false,
            okButtonClickListener = { showRetry() }
        )
    }

    override fun onDestroyView() {
        // Removed before super so the view and its observer can still be reached.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Granted: start the camera and drop the denied screen. Not yet refused: ask. Refused with
     * rationale: show the denied screen. Refused without rationale: nothing happens.
     */
    private fun checkCameraPermission() {
        if (hasCameraPermission()) {
            presenter.initCamera()
            removePermissionDeniedView()
        } else if (!permissionDenied) {
            requestCameraPermission()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionDenied()
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onPermissionResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            permissionDenied = false
            presenter.initCamera()
            removePermissionDeniedView()
        } else {
            // Remembered so the next onStart shows the denied screen instead of asking again.
            permissionDenied = true
            showPermissionDenied()
        }
    }

    private fun showPermissionDenied() {
        val view = ViewCameraPermissionDeniedBinding.inflate(layoutInflater).apply {
            root.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textPermissionInfo.setText(presenter.getPermissionInfoMessage())
            addViewDisposables(
                buttonAccessPermission.clicks2 {
                    // While a rationale may be shown, asking again is possible. Otherwise the
                    // system no longer shows the dialog, so the button opens app settings.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        requestCameraPermission()
                    } else {
                        startActivity(requireContext().getAppSettingsIntent())
                    }
                }
            )
        }.root

        // Уже показанный экран отказа в доступе переиспользуется
        val deniedView = permissionDeniedView ?: view
        val contentRoot: ViewGroup = binding.contentRoot
        // A ScrollView holds only one child, so the screen goes into that child instead.
        val container = if (contentRoot is ScrollView) {
            contentRoot.getChildAt(0) as ViewGroup
        } else {
            contentRoot
        }
        permissionDeniedView = deniedView
        // Added only when absent, and first detached from any old parent, because a view can have
        // only one parent.
        if (!container.children.contains(deniedView)) {
            (deniedView.parent as? ViewGroup)?.removeView(deniedView)
            container.addView(
                deniedView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        deniedView.isVisible = true
    }

    private fun removePermissionDeniedView() {
        (permissionDeniedView?.parent as? ViewGroup)?.removeView(permissionDeniedView)
    }

    private fun showFocusRegion(x: Float, y: Float) {
        // Example: size 100 px gives halfSize 50. A tap at (300, 400) gives x 250 and y 400 - (60
        // + 50) = 290, so the frame starts centred horizontally on the tap and above it.
        val viewSize = resources.getDimensionPixelSize(R.dimen.camera_focus_region_size)
        val halfSize = viewSize / 2
        val focusRegionView = ImageView(context).apply {
            setImageResource(R.drawable.shape_rectangle)
            layoutParams = FrameLayout.LayoutParams(viewSize, viewSize)
            // Starts invisible and then fades in while shrinking to 0.6 of its size over 200 ms.
            alpha = 0f
            this.x = x - halfSize
            this.y = y - (viewSize * FOCUS_SCALE + halfSize)
        }.also(binding.root::addView)

        focusRegionView.animate()
            .scaleX(FOCUS_SCALE)
            .scaleY(FOCUS_SCALE)
            .alpha(1f)
            .setDuration(FOCUS_ANIMATION_DURATION)
            .withEndAction {
                scheduleFocusRegionRemoval(focusRegionView)
            }
    }

    private fun scheduleFocusRegionRemoval(focusRegionView: ImageView) {
        // Removes the frame 200 ms after the animation ends, on the main thread. Disposing the
        // view disposables first leaves the frame in place.
        addViewDisposables(
            Completable.timer(FOCUS_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    binding.root.removeView(focusRegionView)
                }
        )
    }

    private companion object {

        /**
         * Used both as the animation length in ms and as the delay before the frame is removed.
         */
        const val FOCUS_ANIMATION_DURATION = 200L
        /**
         * Final scale of the focus frame. It also offsets the frame's start y by 0.6 of its size.
         */
        const val FOCUS_SCALE = 0.6f
    }
}
