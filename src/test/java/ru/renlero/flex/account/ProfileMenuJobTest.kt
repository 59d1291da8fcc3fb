/*
 * Signs a courier in through StartedApp and drives the profile menu and its sub-screens end to end
 * against LocalBackend. The AccountScreens helpers tap views, find resumed fragments by tag, and
 * read texts or Compose semantics nodes. Every test starts from start.signIn(), opens the profile
 * from home, and waits with start.waitFor for asynchronous loads. One test registers a browser for
 * two links so their view intents resolve and can be read back from the shadow application.
 * Another removes the clearing id from LocalBackend.db to force a load error and puts it back in a
 * finally block.
 */
package ru.renlero.flex.account

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.account.AccountScreens.nodes
import ru.renlero.flex.account.AccountScreens.profile
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top
import backend.LocalBackend
import start.StartedApp
import start.tap

/** Profile menu from the app's start: home's profile button shows the courier and the menu, whose items open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileMenuJobTest {
    @get:Rule
    val start = StartedApp()

    @Test
    fun profileMenuShowsTheCourierAndOpensItsScreens() {
        val home = start.signIn()
        // After each back press, menu is replaced with the profile fragment found again, so each
        // tap uses the fragment that is resumed now rather than the one found first.
        var menu = profile(home)
        val shown = texts(menu.requireView())
        // the example data's courier and partner
        assertTrue(shown.toString(), "Ivanov Ivan Ivanovich" in shown && "Flex partner" in shown)
        listOf(R.string.fragment_profile_tab_about, R.string.fragment_profile_menu_shifts, R.string.fragment_profile_tab_learning_materials,
            R.string.fragment_profile_tab_tax).forEach { assertTrue(shown.toString(), home.getString(it) in shown) }

        // Each pair maps a menu item id to the tag of the fragment it must open; top() fails after
        // its timeout if that tag never resumes.
        mapOf(R.id.view_item_about to "AboutFragment", R.id.view_item_learning to "LearningMaterialsFragment", R.id.view_item_tax to "PaymentDetailsFragment",
            R.id.view_item_calendar to "CalendarFragment").forEach { (item, screen) ->
            tap(menu.requireView().findViewById(item)!!)
            top(home, screen)
            // Going back returns to the profile before the next item is tapped.
            home.onBackPressedDispatcher.onBackPressed()
            menu = top(home, "ProfileFragment")
        }
    }

    /** About from the profile menu: the app's version, and its buttons open the licence and the personal-data policy in a browser. */
    @Test
    fun aboutShowsTheVersionAndOpensTheLicenceAndPolicyLinks() {
        val home = start.signIn()
        val links = mapOf(R.string.fragment_about_text_license_agreement to "https://docs.example/legal/partners/delivery-rfbs/courier-rfbs/",
            R.string.fragment_about_text_conditions to "https://docs.example/legal/personal-data/")
        // Gives each exact link URI a resolving browser activity in the shadow package manager, so
        // a view intent for that URI resolves when the about screen's buttons fire.
        links.values.forEach {
            shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            })
        }
        tap(profile(home).requireView().findViewById(R.id.view_item_about)!!)
        val about = top(home, "AboutFragment").requireView().findViewById<ComposeView>(R.id.profile_compose_view)!!
        // This local texts walks a semantics node and its children and collects every Text value,
        // so a button's label is found even when a child node holds it.
        fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        // The version text appears only once the Compose content has been composed, so the check
        // polls for it.
        start.waitFor("the version") { nodes(about).flatMap { texts(it) }.any { it.startsWith("Version 1.25.0 (33)") } }

        // Each button is the first node with an OnClick action whose subtree text includes the
        // button's string; its action is invoked directly instead of simulating a touch.
        links.forEach { (button, link) ->
            nodes(about).first { it.config.getOrNull(SemanticsActions.OnClick) != null && home.getString(button) in texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            var opened: Intent? = null
            // nextStartedActivity returns and removes the next recorded intent, so each button's
            // link is read once and the loop checks the links in order.
            start.waitFor("the link") { shadowOf(home.application).nextStartedActivity?.also { opened = it } != null }
            assertEquals(link, opened!!.dataString)
        }
    }

    /** Personal data from the profile menu: the courier id, and the stand-in's clearing id as text and barcode; a tap on the id copies it. */
    @Test
    fun personalDataShowsTheClearingIdBarcodeAndCopiesTheCourierId() {
        val home = start.signIn()
        tap(profile(home).requireView().findViewById(R.id.view_item_personal_data)!!)
        val data = top(home, "PersonalDataFragment").requireView()
        start.waitFor("the clearing id") { data.findViewById<TextView>(R.id.text_clearing_id)!!.text.toString() == "CL-000123" }
        // the image loader hands the barcode to its view as the clock runs
        start.waitFor("the barcode") {
            // Advancing the main looper clock by 20 ms on each poll lets delayed work posted on
            // the main thread run, which is how the barcode reaches its view.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            (data.findViewById<ImageView>(R.id.image_barcode)!!.drawable as? BitmapDrawable)?.bitmap != null
        }
        val id = data.findViewById<View>(R.id.view_item_id)!!
        // The expected id is whatever UserPreferences holds for the signed-in courier, turned into
        // a string.
        val courierId = UserPreferences(home).galroNex.value.toString()
        assertTrue(texts(id).toString(), courierId in texts(id))

        // a loaded page offers no reload
        assertFalse(data.findViewById<View>(R.id.button_reload)!!.isShown)

        tap(id)
        val clipboard = home.getSystemService(ClipboardManager::class.java)!!
        // The clipboard is polled until its first item holds the courier id.
        start.waitFor("the copied id") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == courierId }
    }

    /** Personal data's info icon beside the courier id opens the id info sheet, its OK closes it, and the icon opens it again. */
    @Test
    fun theInfoIconOpensTheIdInfoEachTime() {
        val home = start.signIn()
        tap(profile(home).requireView().findViewById(R.id.view_item_personal_data)!!)
        val info = top(home, "PersonalDataFragment").requireView().findViewById<View>(R.id.view_item_id)!!.findViewById<View>(R.id.image_info)!!
        // Two rounds show that the icon opens the sheet again after it closes; the 600 ms sleep
        // puts the second tap outside the 500 ms window.
        repeat(2) {
            tap(info)
            val sheet = top(home, "IdInfoBottomSheet")
            tap(sheet.requireView().findViewById(R.id.button_okay)!!)
            start.waitFor("the id info closed") { !sheet.isAdded }
            // the icon takes one tap per 500 ms
            Thread.sleep(600)
        }
    }

    /** Personal data whose clearing id fails to load says so, and Reload loads it. */
    @Test
    fun personalDataFailedLoadSaysSoAndReloads() {
        val home = start.signIn()
        // remove returns the stored element so it can be put back; the finally block restores it
        // even when an assertion fails, so later tests see the full data.
        val clearingId = LocalBackend.db.remove("clearingId")
        try {
            tap(profile(home).requireView().findViewById(R.id.view_item_personal_data)!!)
            val data = top(home, "PersonalDataFragment").requireView()
            start.waitFor("the reload") { data.findViewById<View>(R.id.button_reload)!!.isShown }
            val error = texts(data.findViewById(R.id.layout_error)!!)
            // The error layout must show exactly the title and info strings, in that order, and no
            // other visible text.
            assertEquals(listOf(R.string.error_fail_loading_data_title, R.string.error_fail_loading_data_info).map { home.getString(it) }, error)
            // Restored before Reload, so the second request finds the clearing id.
            LocalBackend.db.add("clearingId", clearingId)
            tap(data.findViewById(R.id.button_reload)!!)
            start.waitFor("the clearing id") { data.findViewById<TextView>(R.id.text_clearing_id)!!.text.toString() == "CL-000123" }
            assertFalse(data.findViewById<View>(R.id.layout_error)!!.isShown)
        } finally {
            LocalBackend.db.add("clearingId", clearingId)
        }
    }
}
