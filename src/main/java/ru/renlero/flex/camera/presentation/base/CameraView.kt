package ru.renlero.flex.camera.presentation.base

import android.view.MotionEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

/**
 * Вью экрана камеры.
 */
interface CameraView : BaseContractView {

    /**
     * Показывает или скрывает кнопку смены камеры.
     */
    fun setSwitchCameraVisible(show: Boolean)

    /**
     * Показывает, есть ли у камеры вспышка.
     */
    fun setFlashAvailable(show: Boolean)

    /**
     * Unlike the commands below, this one has no ViewStateCommand annotation, so it gets the
     * default view-state handling.
     */
    fun setScaleType(scaleType: PreviewView.ScaleType)

    /**
     * CameraPresenter calls this right after setScaleType in onSizeChanged.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun updatePreview()

    /**
     * Обновляем индикацию кнопки смены камеры.
     */
    fun setSwitchCameraIcon(icon: Int)

    /**
     * Устанавливаем признак видимости подложки в зависимости от
     * типа отображения превью.
     */
    fun setOverlayVisible(show: Boolean)

    /**
     * Вызывается, когда камера недоступна.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCameraError()

    /**
     * Связываем use cases с выбранной камерой через [cameraProvider].
     *
     * @see androidx.camera.lifecycle.ProcessCameraProvider.bindToLifecycle
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun bindToLifecycle(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        useCases: List<UseCase>,
    )

    /**
     * Обрабатывает касание превью.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun handleTouch(event: MotionEvent)

    /**
     * Вызывается, если превью не в режиме заполнения.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showPreviewUnavailable()

    /**
     * Передаёт вью созданный экземпляр [Preview].
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setPreviewUseCase(preview: Preview)
}
