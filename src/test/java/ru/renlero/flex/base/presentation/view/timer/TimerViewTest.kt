/*
 * Runs a 10-second TimerView countdown on Robolectric's main looper clock and moves time forward
 * in steps. After each step it reads the view's private frontColor field by reflection. The
 * expected colours are primary at 3 s, warning at 6 s and sale at 8.5 s. The end callback has not
 * run at 8.5 s and has run exactly once by 10.5 s.
 */
package ru.renlero.flex.base.presentation.view.timer

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R

@RunWith(RobolectricTestRunner::class)
class TimerViewTest {

    @Test
    fun countdownTurnsFromPrimaryToWarningToSaleAsTimeRunsOutThenEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TimerView(activity)
        // frontColor is private, so isAccessible is set before getInt can read it.
        val color = TimerView::class.java.getDeclaredField("frontColor").apply { isAccessible = true }
        var ended = 0
        // Each run of the end callback adds one to ended, so the final check also catches a second
        // run.
        view.startCountdown(10) { ended++ }

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(activity.getColor(R.color.oz_ctrl_primary), color.getInt(view))
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(activity.getColor(R.color.oz_ctrl_warning), color.getInt(view))
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(activity.getColor(R.color.oz_ctrl_sale), color.getInt(view))
        // At 8.5 s the 10 s countdown is still running; the next 2 s take the clock past its end.
        assertEquals(0, ended)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, ended)
    }
}
