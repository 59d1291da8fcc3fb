package galronex.auth

import org.robolectric.RuntimeEnvironment
import app.garvivik.CrossAppShownUserIdsStore
import config.AuthConfig
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session shared with the maker's other apps through the Android account: signing in writes it, signing out drops it. */
@RunWith(RobolectricTestRunner::class)
class SharedAccountSessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val url = "https://id.example.test/"
    private val config = AuthConfig(AuthConfig.Environment.RELEASE, AuthConfig.AppSource("flex"), AuthConfig.Endpoint(url), "flex")
    private val parser = CookieParser(url)
    private val store = AccountCookieStore(app, config, parser)
    private val session = GalroNexSessionRepository(
        config, app.packageName, store,
        AuthCookieSync(null, null, url, parser, {}, RemoteCookieSync(url, "flex", url, parser)),
        parser, CrossAppShownUserIdsStore(app.getSharedPreferences("shown_ids", 0))
    ) { null }

    private fun cookies(userId: Long) = arrayListOf(
        Cookie.parse(parser.cookieUrl, "__Secure-user-id=$userId")!!,
        Cookie.parse(parser.cookieUrl, "__Secure-access-token=token$userId")!!
    )

    @Test
    fun signInWritesTheAccountAndSignOutRemovesIt() {
        session.syncCookies(null, cookies(1001))
        val account = store.findAccount()!!
        assertEquals("flex", store.accountManager.getUserData(account, "ru.renlero.id.account.cookie.source.app.name"))
        assertTrue(store.accountManager.getUserData(account, "ru.renlero.id.account.cookies").contains("__Secure-user-id=1001"))
        assertEquals(1001L, session.getUserIdFromCookies(listOf("__Secure-user-id=1001", "__Secure-access-token=token1001")))

        session.syncCookies(listOf("__Secure-user-id=1001"), cookies(0))
        assertNull(store.findAccount())
    }
}
