/*
 * Opens the calculator screen through the app's Router inside a small host activity, taps its
 * buttons and checks the output text after each group of presses. The host owns a Router that
 * knows only the calculator screen, creates a Navigator in initViews and observes navigation from
 * onCreate. A route started with NavHost.ACTIVITY therefore becomes a fragment placed in
 * android.R.id.content. The Rx computation scheduler is replaced by a TestScheduler, so the click
 * throttle runs on a clock that the test moves by hand.
 */
package ru.renlero.flex.commonfeature

import android.os.Bundle
import android.widget.TextView
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseInitActivity
import ru.renlero.flex.commonfeature.navigation.CommonNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.RouterHolder
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import start.tap

@RunWith(RobolectricTestRunner::class)
class CalculatorScreenTest {

    /**
     * The host needs only a layout, a router, a navigator and a container id; the simple list item
     * layout is enough because the fragment goes into the content view.
     */
    class HostActivity : BaseInitActivity(), RouterHolder {
        override val layoutResId = android.R.layout.simple_list_item_1
        /**
         * The router's screen set holds only the calculator screen, so only that global action can
         * be routed.
         */
        override val router = Router(setOf(CommonNavGraph.CalculatorScreen))
        override val childFragmentContainerId: Int get() = android.R.id.content

        override fun initViews() {
            navigator = Navigator()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Observing starts after super.onCreate has run, with the activity as the lifecycle
            // owner of the observation.
            observeNavigation(this)
        }
    }

    private val clock = TestScheduler()

    /**
     * Every computation scheduler request returns the same TestScheduler, whose time moves only
     * through advanceTimeBy.
     */
    @Before
    fun throttleOnTestClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun calculatorOpensThroughTheRouterAndEvaluatesWithPercent() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.router.start(NavAction.Global(CommonNavGraphApi.CalculatorScreen::class), NavHost.ACTIVITY)
        ShadowLooper.idleMainLooper()

        // The fragment is found by the tag the navigator gives it, and requireView fails if its
        // view is not created yet.
        val root = activity.supportFragmentManager.findFragmentByTag("CalculatorFragment")!!.requireView()
        // Each button takes one click per half second, so the clock moves on after each press.
        fun press(vararg ids: Int) = ids.forEach {
            tap(root.findViewById<android.view.View>(it)!!)
            // 600 ms is past the half-second window, so the next tap on the same button is not
            // dropped by the throttle.
            clock.advanceTimeBy(600, TimeUnit.MILLISECONDS)
            ShadowLooper.idleMainLooper()
        }
        val output = root.findViewById<TextView>(R.id.text_output)!!

        press(R.id.button2, R.id.button0, R.id.button0, R.id.button_plus, R.id.button1, R.id.button0)
        assertEquals("200+10", output.text.toString())
        press(R.id.button_percent, R.id.button_equals)
        // Percent turns 200+10 into 200 plus 10% of 200, which is 20, so equals shows 220.
        assertEquals("220", output.text.toString())
        press(R.id.button_backspace)
        // Backspace removes the last digit of the result: 220 becomes 22.
        assertEquals("22", output.text.toString())
        press(R.id.button_clear)
        // Clear resets the output to 0, not to an empty text.
        assertEquals("0", output.text.toString())
    }
}
