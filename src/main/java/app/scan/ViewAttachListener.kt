package app.scan

import android.view.View
import io.reactivex.disposables.CompositeDisposable

/**
 * Класс используемый для уничтожения подписок при отсоединении View от окна
 */
class ViewAttachListener : AttachStateCallback {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun onViewAttachedToWindow(view: View) {
        (view as? AttachStateCallback)?.release()
    }

    /**
     * On detach, calls disposables.clear(), then unregisters itself so later detaches skip this.
     */
    override fun onViewDetachedFromWindow(v: View) {
        disposables.clear()
        v.removeOnAttachStateChangeListener(this)
    }

    override fun release() {}
}
