/*
 * Clears cookie state on logout by running up to three jobs in parallel on the I/O dispatcher and
 * waiting for all of them. One clears and flushes local cookies. Another clears the stored account
 * session when its cookie-source user data matches this app's configured source name. The third
 * sends a Logout event to the cookie listener if one is provided.
 */
package cookies

import datasource.LocalCookieDataSource
import galronex.auth.GalroNexSessionRepository as SessionRepository
import events.CookieEventListener
import app.auth.AuthEvent
import logoutresult.LogoutResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class CookieSyncManager(
    private val localCookieDataSource: LocalCookieDataSource,
    private val accountManager: SessionRepository,
    private val provideCookieEventListener: () -> CookieEventListener?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    var resultCallback: ((LogoutResult) -> Unit)? = null

    suspend fun syncCookies(parentScope: CoroutineScope) {
        // Adding the dispatcher keeps the parent's job, so these launches are children of
        // parentScope and are cancelled with it.
        val scope = parentScope + ioDispatcher
        val cookieEventListener = provideCookieEventListener()
        listOfNotNull(
            scope.launch {
                // clear local cookies and flush the store
                localCookieDataSource.clearCookies()
                localCookieDataSource.requestFlush()
            },

            scope.launch {
                // drop the session of an account whose cookies came from this app
                val accountDataSource = accountManager.accountDataSource
                val account = accountDataSource.findAccount()

                if (account != null) {
                    val source = accountDataSource.accountManager.getUserData(
                        account,
                        "ru.renlero.id.account.cookie.source.app.name"
                    )

                    if (source == accountManager.galroNexConfig.appSource.name) {
                        accountManager.clearSession(account)
                    }
                }
            },
            cookieEventListener?.let {
                scope.launch {
                    it.refresh(AuthEvent.Logout)
                }
            }
        ).joinAll()
    }
}
