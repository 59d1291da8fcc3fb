/*
 * Defines the presenter side of the screen contract: attaching and detaching a view, reacting to
 * start, stop, pause and destroy, binding to an androidx Lifecycle, supplying a progress style and
 * preparing the view.
 */
package ru.renlero.flex.base.presentation.mvp

import androidx.lifecycle.Lifecycle
import progress.ProgressStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.core.router.RouterHolder
import java.io.IOException
import java.text.ParseException

interface BaseContractPresenter<V : BaseContractView> : RouterHolder {
    /**
     * The annotation exposes IOException and ParseException to Java callers as checked exceptions.
     */
    @Throws(IOException::class, ParseException::class)
    fun attachView(view: V)
    fun onStart()
    fun onStop()
    fun onPause()
    fun onDestroy()

    fun detachView()

    fun bindLifecycle(lifecycle: Lifecycle)
    fun unbindLifecycle(lifecycle: Lifecycle)
    fun getStyle(): ProgressStyle
    fun prepareView()

    /**
     * Applies a saved view state; presenters that keep none ignore it.
     */
    @Throws(IOException::class, ParseException::class)
    fun applyViewState(viewState: ViewStateMarker) {}
}
