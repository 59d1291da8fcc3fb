/*
 * Keeps the Android account and the local cookie stores in step with the session cookies. New
 * cookies arrive through handleNewCookies, which runs SyncCookiesLambda on an IO coroutine. That
 * lambda calls syncCookies to create, update or clear the account, then writes the cookies field.
 * applyUpdatedTokens works in the other direction, copying tokens left in the account's user data
 * into the local cookie store.
 */
package galronex.auth

import android.accounts.Account
import androidx.core.content.edit
import app.auth.di.AuthEmptyProviderLambda
import app.auth.CookieConfig
import app.garvivik.CrossAppShownUserIdsStore
import logging.Logger
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.Cookie

/**
 * Синхронизирует авторизационные куки между аккаунтом и [localCookieDataSource]
 */
public class GalroNexSessionRepository(
	val galroNexConfig: CookieConfig,
	val appPackage: String,
	val accountDataSource: GalroNexAccountStore,
	val localCookieDataSource: GalroNexCookieSync,
	val cookieParser: CookieParser,
	val crossAppShownUserIdsHolder: CrossAppShownUserIdsStore,
	val provideCookieEventListener: AuthEmptyProviderLambda,
) {
	/**
	 * The SupervisorJob keeps one failed sync from cancelling later launches, and failures go to
	 * SessionExceptionHandler.
	 */
	val coroutineScope = CoroutineScope(Dispatchers.IO) + SupervisorJob() + SessionExceptionHandler()

	/**
	 * Name=value strings from the last accepted batch, which the next sync compares against to
	 * detect user and token changes.
	 */
	var cookies: List<String>? = null

	/** Takes the cookies the stores just received and syncs the session from them, off the caller's thread. */
	fun handleNewCookies(cookies: List<String>) {
		coroutineScope.launch { SyncCookiesLambda(this@GalroNexSessionRepository, cookies)() }
	}

	fun clearSession(account: Account) {
		crossAppShownUserIdsHolder.prefs.edit {
			remove("cross_app_shown_user_ids_prefs_key")
		}
		accountDataSource.accountManager.removeAccountExplicitly(account)
	}

	/**
	 * Returns 0 when the list is null, the user-id cookie is missing, or its value is not a
	 * number; for example, a value of "abc" gives 0.
	 */
	fun getUserIdFromCookies(cookies: List<String>?): Long = cookies
		?.let { CookieParser.findCookieValueInStrings("__Secure-user-id", it) }
		?.toLongOrNull()
		?: 0

	fun syncCookies(oldCookies: List<String>?, cookies: ArrayList<Cookie>) {
		val oldUserId = getUserIdFromCookies(oldCookies)
		val userId = CookieParser.parseUserId(cookies) ?: 0L
		val loggedIn = userId > 0
		val loggedIntoNewAccount = oldUserId == 0L && loggedIn
		val accountSource = galroNexConfig.appSource
		val accountManager = accountDataSource.accountManager
		var account = accountDataSource.findAccount()
		val cookiesBelongToThisApp = account
			?.let { accountManager.getUserData(it, "ru.renlero.id.account.cookie.source.app.name") }
			?.let { it == galroNexConfig.appSource.name }
			?: false
		// True when the user is logged out, or when the account exists and already carries a
		// cookie-source name. A logged-in user with no account, or with an account lacking that
		// entry, falls through to the save path below.
		val accountIsPresent = !loggedIn ||
			(account != null && accountManager.getUserData(account, "ru.renlero.id.account.cookie.source.app.name") != null)

		// Example: with old id 42, new id 42 and an account tagged with this app, the cookies are
		// saved. With new id 0 on an account tagged with this app, the session is cleared. On an
		// account tagged by another app, nothing happens.
		if (!loggedIntoNewAccount && accountIsPresent) {
			when {
				cookiesBelongToThisApp && loggedIn -> {
					accountDataSource.saveCookies(
						account = account!!,
						appName = accountSource.name,
						appPackage = appPackage,
						cookies = cookies
					)
				}

				cookiesBelongToThisApp && userId == 0L -> {
					clearSession(account = account!!)
				}
			}
			return
		}

		// Добавляем аккаунт, только если он отсутствует
		if (account == null) {
			account = try {
				accountManager.addAccountExplicitly(
					Account(accountDataSource.accountName, "ru.renlero.id.authorized.account"),
					null,
					null
				)
				// Re-reads the account so the cookies are saved on the instance that findAccount
				// returns. An IllegalStateException thrown here is not caught by the
				// SecurityException handler.
				checkNotNull(accountDataSource.findAccount()) { "Unexpected account manager behaviour!" }
			} catch (e: SecurityException) {
				Logger.logErrorThrowable(e)
				null
			}
			if (account == null) return
		}

		accountDataSource.saveCookies(
			account = account,
			appName = accountSource.name,
			appPackage = appPackage,
			cookies = cookies
		)
	}

	fun applyUpdatedTokens() {
		val account = accountDataSource.findAccount() ?: return
		val appName = galroNexConfig.appSource.name
		val updatedTokenKey = "ru.renlero.id.account.cookies.updated.tokens.cookie:$appName"
		val updatedTokens = accountDataSource.accountManager.getUserData(account, updatedTokenKey) ?: return
		// A blank value yields null headers. Otherwise the entries joined with "<>" become
		// separate Set-Cookie values.
		val responseHeaders = if (updatedTokens.isBlank()) {
			null
		} else {
			mapOf(
				"Set-Cookie" to updatedTokens.split("<>")
			)
		}
		val url = galroNexConfig.endpoint.url
		localCookieDataSource.storeCookies(
			URI.create(url),
			responseHeaders
		)
		// Clears the key so the same tokens are not applied again on the next call.
		accountDataSource.accountManager.setUserData(
			account,
			"ru.renlero.id.account.cookies.updated.tokens.cookie:$appName",
			null
		)
	}
}
