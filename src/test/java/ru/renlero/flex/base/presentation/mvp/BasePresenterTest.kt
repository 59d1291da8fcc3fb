/*
 * Calls a presenter's error handler with a connection failure while progress is shown, then checks
 * the calls that reach the attached view. A java.lang.reflect.Proxy implements the view interface
 * and records each call's method name and first argument, in call order. The test idles the main
 * looper before the assertions so that view commands queued there are delivered.
 */
package ru.renlero.flex.base.presentation.mvp

import app.text.id.StringId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import ru.renlero.flex.base.data.exceptions.HostConnectionException
import ru.renlero.flex.base.presentation.view.PageStateView
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {

    interface PageView : BaseContractView

    class PagePresenter : BasePresenter<PageView>() {
        /**
         * Gives the test a public entry point into handleError.
         */
        fun fail(throwable: Throwable) = handleError(throwable)
    }

    @Test
    fun errorWhileLoadingReplacesProgressWithPageStateThroughAttachedView() {
        val calls = mutableListOf<Pair<String, Any?>>()
        // The recorder keeps only the first argument of each call, or null when there are none,
        // and returns null for every method.
        val view = Proxy.newProxyInstance(PageView::class.java.classLoader, arrayOf(PageView::class.java)) { _, method, args ->
            calls += method.name to args?.firstOrNull()
            null
        } as PageView
        val presenter = PagePresenter()
        presenter.attachView(view)
        // Progress is on before the error, so the expected sequence starts with the call that
        // hides it.
        presenter.isProgressVisible = true

        presenter.fail(HostConnectionException())
        // View commands reach the view on the main thread.
        ShadowLooper.idleMainLooper()

        // Exactly two calls are expected, in this order: any extra view call fails the comparison.
        assertEquals(listOf("setVisible", "setPageState"), calls.map { it.first })
        assertEquals(false, calls[0].second)
        val state = calls[1].second as PageStateView.StateData
        // The page state shown is the failed-loading info text, compared as a StringId wrapping
        // the resource id.
        assertEquals(StringId(R.string.error_fail_loading_data_info), state.infoRes)
    }
}
