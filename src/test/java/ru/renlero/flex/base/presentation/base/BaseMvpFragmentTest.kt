/*
 * Hosts a BaseMvpFragment in a bare BaseMvpActivity and drives its presenter's loading through a
 * SingleSubject. While the subject is pending, the secondary_view overlay must be visible. After
 * it fails with HostConnectionException, the overlay must be gone and exactly one visible
 * PageStateView must sit in the content container, showing the failed-loading info string.
 * HostActivity is public and reused by BaseComposeFragmentTest.
 */
package ru.renlero.flex.base.presentation.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import ru.renlero.flex.base.data.exceptions.HostConnectionException
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router

@RunWith(RobolectricTestRunner::class)
class BaseMvpFragmentTest {

    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    /**
     * Its content container, android.R.id.content, receives both the fragment and the page state
     * view.
     */
    class HostActivity : BaseMvpActivity<HostView, HostPresenter>(), HostView {
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = Router(emptySet()) } }
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: ru.renlero.flex.base.presentation.view.SnackbarState) {}
        override fun onPageStateAction() {}
    }

    interface ScreenView : BaseContractView

    class ScreenPresenter : BasePresenter<ScreenView>() {
        /**
         * Set to true so loading raises the overlay the test checks.
         */
        override var isProgressVisible = true
        fun load(source: Single<Unit>) {
            // Errors go to handleError, which is what raises the page state; success does nothing.
            source.processLoading().subscribe({}, ::handleError)
        }
    }

    class ScreenFragment : BaseMvpFragment<ScreenView, ScreenPresenter>(), ScreenView {
        override var presenterProvider: Provider<ScreenPresenter> = Provider { ScreenPresenter().apply { router = Router(emptySet()) } }
        override val titleResId: Int? = null
        override val layoutId = android.R.layout.simple_list_item_2
        override fun initNavigator() {
            navigator = Navigator()
        }
        override fun showEmpty() {}
        /**
         * Exposes the fragment's presenter to the test.
         */
        fun screenPresenter() = presenter
    }

    @Test
    fun loadingShowsProgressOverTheScreenAndAFailedLoadReplacesItWithThePageState() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val overlay = activity.findViewById<View>(R.id.secondary_view)!!

        // Neither succeeds nor fails until told, so the loading state can be seen in between.
        val request = SingleSubject.create<Unit>()
        fragment.screenPresenter().load(request)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, overlay.visibility)

        request.onError(HostConnectionException())
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, overlay.visibility)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // single() fails if there is no page-state view or more than one.
        val pageState = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<PageStateView>().single()
        assertEquals(View.VISIBLE, pageState.visibility)
        val info = activity.getString(R.string.error_fail_loading_data_info)
        assertTrue(texts(pageState).contains(info))
    }

    /**
     * Collects TextView texts depth-first, so the info string is found wherever the page state
     * nests it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
