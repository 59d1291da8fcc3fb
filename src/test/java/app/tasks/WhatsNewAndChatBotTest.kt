/*
 * Stores 32 as the updated app version before sign-in, then expects home to show the what's-new
 * bottom sheet with non-empty release notes and closes it with its OK button. Next it checks that
 * the chat button starts an intent for a t.me link. The sheet's views live in its child fragments,
 * so every lookup goes through fragments(sheet).
 */
package app.tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.releasenotes.presentation.whatsnew.WhatsNewBottomSheet
import start.StartedApp
import start.fragments
import start.tap

/** Home's map after an app update: the what's-new sheet, then the chat-bot link, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class WhatsNewAndChatBotTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    @Test
    fun afterAnUpdateHomeShowsWhatsNewAndTheChatButtonOpensTheBot() {
        // the app was at version 32 before this start
        AppSystemSharedPreferences(start.app).updatedAppVersion.value = 32
        courier.onFoot()
        val home = start.signIn()
        fun sheet() = fragments(home).firstOrNull { it is WhatsNewBottomSheet }
        start.waitFor("the what's-new sheet with this version's notes") {
            // firstNotNullOfOrNull takes the first child fragment whose view holds the notes text,
            // and the wait lasts until that text is non-empty.
            sheet()?.let { fragments(it) }?.firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.text_last_release_info) }?.text?.isNotEmpty() == true
        }
        tap(fragments(sheet()!!).firstNotNullOf { it.view?.findViewById<View>(R.id.button_ok) })
        start.waitFor("the sheet closed") { sheet() == null }

        start.withBrowser()
        tap(home.findViewById<View>(R.id.button_telegram)!!)
        val seen = mutableListOf<Intent>()
        // Started activities are kept across polls so that single can demand exactly one intent
        // whose host is t.me.
        start.waitFor("the chat bot opened") { shadowOf(start.app).nextStartedActivity?.let { seen += it }; seen.any { it.data?.host == "t.me" } }
        assertEquals("https://t.me/example_courier_bot", seen.single { it.data?.host == "t.me" }.data.toString())
    }
}
