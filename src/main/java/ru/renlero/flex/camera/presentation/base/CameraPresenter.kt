package ru.renlero.flex.camera.presentation.base

import android.content.Context
import android.view.MotionEvent
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.rx2.dpToPx
import extensions.logTag
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Subclasses must implement onCameraReady and may add use cases through createUseCases. The base
 * class always binds the preview together with them.
 */
abstract class CameraPresenter<V : CameraView> : BasePresenter<V>(), CameraPresenterContract<V> {

    /** Контекст, используется при инициализации камеры */
    lateinit var appContext: Context

    /** Однопоточный исполнитель для операций с камерой */
    lateinit var cameraExecutor: ExecutorService

    /** Провайдер для абстрагирования жизненного цикла камеры */
    private var cameraProvider: ProcessCameraProvider? = null

    /** Определяет сторону камеры при инициализации */
    private var cameraFacing = CameraSelector.LENS_FACING_BACK

    /** Учитывается при показе кнопки смены камеры */
    private var cameraEnabled = true

    /** Превью с плотной заливкой экрана или без? */
    private var previewFillMode = false

    /** Ссылка на экземпляр use case, отвечающий за превью */
    private lateinit var preview: Preview

    /**
     * Связать use cases выбранной камеры с вью через [ProcessCameraProvider]
     */
    private fun bindUseCases() {
        // Copying to a local val lets the null check smart-cast. A mutable property cannot be
        // smart-cast.
        val camProvider = cameraProvider
        // This is null until the provider future in initCamera succeeds. A toggle before that
        // shows the camera error instead of binding.
        if (camProvider == null) {
            Timber.tag(logTag())
                .e(IllegalStateException("Camera initialization failed"))
            view.showCameraError()
            return
        }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(cameraFacing)
            .build()
        // This must run before createUseCases. That method reads the lateinit preview, which would
        // throw on the first bind, and each bind needs the fresh Preview.
        createPreview()
        view.bindToLifecycle(camProvider, cameraSelector, getUseCases())
    }

    /**
     * Возвращает список use case для привязки к камере. По умолчанию содержит только превью.
     */
    open fun getUseCases(): List<UseCase> {
        // This depends on createPreview having already run.
        return listOf(preview)
    }

    /**
     * Возвращает true, если устройство имеет заднюю камеру
     */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            ?: false
    }

    /**
     * Возвращает true, если устройство имеет фронтальную камеру
     */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            ?: false
    }

    /**
     * Если доступна задняя камера - устанавливаем,
     * иначе используем фронтальную, если есть.
     */
    private fun selectCamera() {
        // The back camera wins when both exist. If neither exists, the method returns without
        // changing cameraFacing.
        when {
            hasBackCamera() -> CameraSelector.LENS_FACING_BACK
            hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
            else -> {
                Timber.tag(logTag())
                    .e(IllegalStateException("Back and front camera are unavailable"))
                view.showCameraError()
                return
            }
        }.also {
            cameraFacing = it
        }
    }

    /**
     * Задаёт отображение превью: в режиме заполнения растягивает его до границ вью.
     */
    private fun updatePreviewScaleType() {
        if (isPreviewFillMode) {
            view.setScaleType(PreviewView.ScaleType.FILL_CENTER) // Растягиваем изображение до границ видимой области
        } else {
            view.showPreviewUnavailable()
        }
    }

    /**
     * @see CameraPresenterContract.toggleCameraFacing
     */
    override fun toggleCameraFacing() {
        // Any value other than BACK, including one set through setCameraFacing, becomes BACK.
        cameraFacing = if (cameraFacing == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else CameraSelector.LENS_FACING_BACK

        // Rebinding builds a new Preview for the new lens.
        bindUseCases()
    }

    /**
     * @see CameraPresenterContract.onTouch
     */
    override fun onTouch(event: MotionEvent) {
        // Only the first touch of a gesture is forwarded. Move and up events are dropped.
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.handleTouch(event)
        }
    }

    /**
     * Если половина высоты фрагмента меньше половины высоты превью 4:3 с отступом,
     * превью выравнивается по верху, иначе по центру.
     */
    override fun onSizeChanged(fragmentHeight: Int, fragmentWidth: Int) {
        (if (fragmentHeight / 2.0 < fragmentWidth * ASPECT_RATIO_4_3 / 2.0 + appContext.dpToPx(116)) {
            // Example: width 1080 gives a preview 1440 tall (half is 720). If dpToPx(116) is 348,
            // the limit is 1068, so height 2000 (half 1000) gives FIT_START.
            PreviewView.ScaleType.FIT_START
        } else PreviewView.ScaleType.FIT_CENTER)
            .let {
                view.setScaleType(it)
                view.updatePreview()
            }
    }

    /**
     * @see CameraPresenterContract.initCamera
     */
    override fun initCamera() {
        // fromFuture waits on the future's get() in the thread that subscribes.
        val cameraProviderSingle = Single.fromFuture(ProcessCameraProvider.getInstance(appContext))

        // The lens must be selected before binding because bindUseCases reads cameraFacing. Errors
        // here are logged and the camera error is shown.
        val cameraInitDisposable = cameraProviderSingle.subscribeBy(
            onError = {
                Timber.tag(logTag()).e(it)
                view.showCameraError()
            },
            onSuccess = {
                cameraProvider = it
                selectCamera()
                bindUseCases()
            },
        )
        cameraInitDisposable.disposeOnStop()
    }

    /**
     * Создаёт [Preview] с соотношением сторон 4:3 и передаёт его вью.
     */
    open fun createPreview() {
        // The 4:3 target matches ASPECT_RATIO_4_3, which onSizeChanged uses.
        Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
            .also {
                view.setPreviewUseCase(it)
                // This stores the same instance the view received, for createUseCases.
                preview = it
            }
    }

    override fun onViewAttached(view: V) {
        // A new executor is created on each attach and shut down in onViewDetached.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onFirstAttach(view: V) {
        // This class never sets previewFillMode, so without an override the view gets
        // showPreviewUnavailable.
        updatePreviewScaleType()
    }

    /**
     * @see CameraPresenterContract.onCameraUpdated
     */
    override fun onCameraUpdated(camera: Camera) {
        applyCameraState(camera)
    }

    override fun onViewDetached() {
        cameraExecutor.shutdown()
    }

    open val isPreviewFillMode: Boolean get() = previewFillMode

    /**
     * This is a CameraSelector lens-facing constant. A value set before initCamera succeeds is
     * replaced by selectCamera.
     */
    fun getCameraFacing(): Int = cameraFacing

    fun setCameraFacing(cameraFacing: Int) {
        this.cameraFacing = cameraFacing
    }

    /**
     * Разрешено ли показывать кнопку смены камеры
     */
    open var isCameraEnabled: Boolean
        get() = cameraEnabled
        set(enabled) {
            cameraEnabled = enabled
        }

    /**
     * Устанавливаем значения параметрам камеры.
     * Отображаем доступность вспышки, кнопку смены камеры и скрываем
     * подложку в режиме заполнения экрана.
     */
    open fun applyCameraState(camera: Camera) {
        with(view) {
            setFlashAvailable(camera.cameraInfo.hasFlashUnit())
            // The button needs both lenses as well as the enabled flag.
            setSwitchCameraVisible(isCameraEnabled && hasBackCamera() && hasFrontCamera())
            setOverlayVisible(!isPreviewFillMode)
            onCameraReady(camera)
        }
    }

    /**
     * Вызывается, когда установка свойств камеры завершена
     */
    abstract fun onCameraReady(camera: Camera)

    /**
     * The camera that the view bound: its state is applied as after an update.
     */
    override fun onCameraAvailable(camera: Camera) = applyCameraState(camera)

    override fun getCameraMode(): Int = cameraFacing

    override fun applyViewState(viewState: ViewStateMarker) {}

    private companion object {
        // Multiply by width to get the preview height, for example 1080 gives 1440.
        const val ASPECT_RATIO_4_3 = 4.0 / 3.0
    }
}
