package ru.renlero.flex.account

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens.profile
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top

/** Profile menu from the app's start: home's profile button shows the courier and the menu, whose items open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileMenuJobTest {
    @get:Rule
    val start = StartedApp()

    @Test
    fun profileMenuShowsTheCourierAndOpensItsScreens() {
        val home = start.signIn()
        var menu = profile(home)
        val shown = texts(menu.requireView())
        listOf(R.string.fragment_profile_tab_about, R.string.fragment_profile_menu_shifts, R.string.fragment_profile_tab_learning_materials,
            R.string.fragment_profile_tab_tax).forEach { assertTrue(shown.toString(), home.getString(it) in shown) }

        mapOf(R.id.view_item_about to "AboutFragment", R.id.view_item_learning to "LearningMaterialsFragment", R.id.view_item_tax to "PaymentDetailsFragment",
            R.id.view_item_calendar to "CalendarFragment").forEach { (item, screen) ->
            menu.requireView().findViewById<View>(item)!!.performClick()
            top(home, screen)
            home.onBackPressedDispatcher.onBackPressed()
            menu = top(home, "ProfileFragment")
        }
    }
}
