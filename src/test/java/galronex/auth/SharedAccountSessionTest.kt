/*
 * Signs in through the started app and waits for an account of the shared type to appear in
 * AccountManager. It checks that the account's user data names this package as the cookie source
 * and that its cookies hold the user-id pair. Then it taps logout on the profile screen, confirms
 * the dialog, and waits until no account of that type is left.
 */
package galronex.auth

import android.accounts.AccountManager
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens
import start.StartedApp
import start.tap

/** The session shared with the maker's other apps through the Android account, from the app's start: signing in writes it, logging out drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SharedAccountSessionTest {

    @get:Rule
    val start = StartedApp()

    /**
     * Queries the accounts afresh on each call, so the waits below see each change.
     */
    private fun accounts() = AccountManager.get(start.app).getAccountsByType("ru.renlero.id.authorized.account").toList()

    @Test
    fun signInWritesTheAccountAndLogoutRemovesIt() {
        val home = start.signIn()
        // The account can be written after sign-in returns, so it is awaited rather than read at
        // once.
        start.waitFor("the shared account") { accounts().isNotEmpty() }
        val manager = AccountManager.get(start.app)
        // single() also checks that sign-in left exactly one account of the type.
        val account = accounts().single()
        assertEquals(start.app.packageName, manager.getUserData(account, "ru.renlero.id.account.cookie.source.app.name"))
        // Checks only that the stored cookie string contains the user-id pair, whatever other
        // cookies it holds.
        assertTrue(manager.getUserData(account, "ru.renlero.id.account.cookies").contains("__Secure-user-id=1001"))

        tap(AccountScreens.profile(home).requireView().findViewById<View>(R.id.text_button_logout)!!)
        // getLatestDialog is the most recent dialog; the wait ends only once it is an AlertDialog
        // that is showing.
        start.waitFor("the logout dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        start.next()
        start.waitFor("the account removed") { accounts().isEmpty() }
    }
}
