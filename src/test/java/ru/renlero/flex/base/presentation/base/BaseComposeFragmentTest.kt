/*
 * Adds a BaseComposeFragment subclass to the host activity from BaseMvpFragmentTest. Its
 * onViewCreated appends a ComposeView whose content records LocalContentColor and the theme's
 * background. The test checks those two colors, and that the window's status bar takes the
 * background color while the fragment is shown. It then removes the fragment and expects the
 * status bar back at colorPrimaryDark.
 */
package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import app.viewmodel.RouterViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import theme.getColors

@RunWith(RobolectricTestRunner::class)
class BaseComposeFragmentTest {

    class ScreenViewModel : RouterViewModel()

    /**
     * The composable writes the two color fields during composition, so they stay null until the
     * main looper has run.
     */
    class ScreenFragment : BaseComposeFragment<ScreenViewModel>() {
        override val titleResId: Int? = null
        override val layoutId = android.R.layout.simple_list_item_2
        var contentColor: Color? = null
        var screenBackground: Color? = null
        override fun initNavigator() {
            navigator = Navigator()
        }
        override fun createViewModel() = ScreenViewModel().apply { router = Router(emptySet()) }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (view as ViewGroup).addView(ComposeView(requireContext()).apply {
                setComposeContent {
                    contentColor = LocalContentColor.current
                    screenBackground = getColors().background.main()
                }
            })
        }
    }

    @Test
    fun screenDrawsInTheThemeAndItsBarsFollowTheBackgroundUntilTheViewGoes() {
        val activity = Robolectric.buildActivity(BaseMvpFragmentTest.HostActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets composition run and fill the color fields.
        ShadowLooper.idleMainLooper()

        // Light mode: the default text is the light text tone, the screen sits on the background tone.
        assertEquals(Color(0xFF1A1A1A), fragment.contentColor)
        assertEquals(Color.White, fragment.screenBackground)
        assertEquals(Color.White.toArgb(), activity.window.statusBarColor)

        // commitNow removes the fragment at once, so the status-bar color is already restored when
        // the next line reads it.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(activity.getColor(R.color.colorPrimaryDark), activity.window.statusBarColor)
    }
}
