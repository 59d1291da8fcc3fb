/*
 * Watches a fragment view lifecycle and disposes Rx subscriptions by phase. Disposables from
 * addDisposables are cleared on every pause. Those from bindDestroyDisposable are cleared on
 * destroy, and at that point the observer is also removed and both references are dropped. On each
 * resume the bound callback view's reset is called. None of this happens until bindTo has
 * registered the delegate.
 */
package ru.renlero.flex.base.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.scan.LifecycleBindable

class LifecycleAwareViewDelegate : LifecycleBindable {

    /**
     * clear disposes the contents but keeps the container usable, so it can be filled again after
     * each pause.
     */
    private val pauseDisposables: CompositeDisposable = CompositeDisposable()
    private val destroyDisposables: CompositeDisposable = CompositeDisposable()

    private var viewLifecycle: Lifecycle? = null
    private var callbackView: LifecycleBindable? = null

    fun addDisposables(vararg disposables: Disposable) {
        pauseDisposables.addAll(*disposables)
    }

    override fun bindTo(fragmentViewLifecycle: Lifecycle, callbackView: LifecycleBindable) {
        // When rebinding to a different lifecycle, the old one is detached first, so only the new
        // lifecycle's events reach the delegate.
        if (this.viewLifecycle !== fragmentViewLifecycle) this.viewLifecycle?.removeObserver(this)
        fragmentViewLifecycle.addObserver(this)
        this.viewLifecycle = fragmentViewLifecycle
        this.callbackView = callbackView
    }

    override fun bindDestroyDisposable(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Resume forwards to the callback view's reset; the delegate's own reset does nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        callbackView?.reset()
    }

    override fun reset() {

    }

    /**
     * Subscriptions added through addDisposables last only until the next pause and must be added
     * again after resuming.
     */
    override fun onPause(owner: LifecycleOwner) {
        pauseDisposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Dropping the lifecycle and callback view means the delegate no longer refers to the
     * destroyed view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroyDisposables.clear()
        viewLifecycle?.removeObserver(this)
        viewLifecycle = null
        callbackView = null
    }
}
