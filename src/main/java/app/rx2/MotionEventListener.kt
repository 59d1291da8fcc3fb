/*
 * Forwards each MotionEvent to the wrapped touch handler when one is set; with a null handler,
 * events are ignored.
 */
package app.rx2

import android.view.MotionEvent

import ru.renlero.flex.camera.presentation.base.PreviewTouchRef

/**
 * Делегат для safe обработки MotionEvent.
 */
class MotionEventListener(private val listener: PreviewTouchRef?) : Function1<MotionEvent, Unit> {
    override fun invoke(motionEvent: MotionEvent) {
        listener?.invoke(motionEvent)
    }
}
