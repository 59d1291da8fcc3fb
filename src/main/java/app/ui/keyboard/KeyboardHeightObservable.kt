package app.ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.rx2.contentView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Данный Observable позволяет отслеживать высоту экранной клавиатуры.
 * Он выдает новое значение каждый раз, когда высота экранной клавиатуры меняется.
 *
 * @property activity Активити, в контексте которого будет просчитываться изменение высоты клавиатуры
 */
class KeyboardHeightObservable(
        activity: FragmentActivity,
) : Observable<Int>() {

    private val activity: Activity = activity

    /**
     * One listener per subscriber; each keeps its own baseline and last height.
     */
    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = KeyboardHeightListener(activity, observer)
        activity.contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is registered before the observer receives it as its disposable.
        observer.onSubscribe(listener)
    }

    private inner class KeyboardHeightListener(
            private val activity: Activity,
            private val observer: Observer<in Int>
    ) : MainThreadDisposable(), ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Only grows, so the largest bottom seen is the keyboard-free baseline. If the keyboard is
         * already open at the first layout, heights read 0 until a larger frame appears.
         */
        private var maxBottom = 0 // Высота экрана, когда клавиатура не показана
        private var lastHeight = 0

        override fun onGlobalLayout() {
            val rect = Rect()
            activity.contentView.getWindowVisibleDisplayFrame(rect)
            if (rect.bottom > maxBottom) {
                maxBottom = rect.bottom
            }
            // Example: baseline 2400, visible bottom 1500 gives a keyboard height of 900.
            val h = maxBottom - rect.bottom
            // Emits only on change, so the first layout without a keyboard (0) emits nothing.
            if (h != lastHeight) {
                observer.onNext(h)
                lastHeight = h
            }
        }

        /**
         * Removing the listener stops emissions and drops the hold on the activity.
         */
        override fun onDispose() {
            activity.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
