package ru.renlero.flex.camera.presentation.base

import android.view.MotionEvent
import androidx.camera.core.Camera
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import java.io.IOException
import java.text.ParseException

/**
 * CameraPresenter implements this but leaves getCameraMode and onCameraAvailable to its
 * subclasses.
 */
interface CameraPresenterContract<V : CameraView> : BaseContractPresenter<V> {

    /**
     * Обновляет данные о камере и применяет их
     */
    fun onCameraUpdated(camera: Camera)

    /**
     * Метод инициализирует работу с камерой. Он находит доступные камеры
     * телефона и связывает вью с экземпляром камеры через UseCase.
     *
     * @see androidx.camera.lifecycle.ProcessCameraProvider
     */
    fun initCamera()

    /**
     * Выбирает тип масштабирования превью по размерам фрагмента.
     */
    fun onSizeChanged(fragmentHeight: Int, fragmentWidth: Int)

    /**
     * Передаёт вью касание при нажатии.
     */
    fun onTouch(event: MotionEvent)

    /**
     * Переключение камеры между фронтальной и задней.
     * Повторно связываем use cases с вью.
     */
    fun toggleCameraFacing()

    fun getCameraMode(): Int

    fun onCameraAvailable(camera: Camera)

    /**
     * The text resource that explains why the screen needs the camera.
     */
    fun getPermissionInfoMessage(): Int

    @Throws(IOException::class, ParseException::class)
    override fun applyViewState(viewState: ViewStateMarker)

    /**
     * @see BasePresenter.detachView
     */
    override fun detachView()
}
