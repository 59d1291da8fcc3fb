/*
 * Stores one proxied view call (method, arguments, tag) so that its ViewState can run it, or
 * replay it later, on whatever view is attached at that moment.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand
import java.lang.reflect.Method

class ViewAction(
    override val tag: String,
    private val state: ViewState<*>,
    private val method: Method,
    private val os: Array<out Any>?
) : ViewCommand {

    fun invokeOnView() {
        // Does nothing while realView is null, and null arguments become an empty vararg.
        state.realView?.let { view -> method.invoke(view, *(os ?: emptyArray())) }
    }

    override fun call() {
        invokeOnView()
    }
}
