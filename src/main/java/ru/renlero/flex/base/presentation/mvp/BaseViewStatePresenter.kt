/*
 * Base presenter that forwards attach and detach to a ViewState built for its runtime class, then
 * calls hooks: onFirstViewAttach on the first attach only, onViewAttach on later ones,
 * onViewDetach after detach.
 */
package ru.renlero.flex.base.presentation.mvp

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewState
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

abstract class BaseViewStatePresenter<V : ViewStateMarker> {

    private val viewState: ViewState<V> = ViewState.create(javaClass)
    private var firstAttachDone = false

    /**
     * By default the first attach also runs onViewAttach; an override that skips super loses that
     * call.
     */
    open fun onFirstViewAttach(view: V) {
        onViewAttach(view)
    }

    open fun onViewAttach(view: V) = Unit

    open fun onViewDetach() = Unit

    fun attachView(view: V) {
        viewState.attachView(view)

        if (!firstAttachDone) {
            firstAttachDone = true
            onFirstViewAttach(view)
        } else {
            onViewAttach(view)
        }
    }

    fun detachView() {
        viewState.detachView()
        onViewDetach()
    }

    fun getView(): V = viewState.getView()
}
