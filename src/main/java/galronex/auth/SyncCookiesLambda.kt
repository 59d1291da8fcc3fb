/*
 * Parses one batch of raw cookie strings and keeps it only if every required secure cookie is
 * valid for the cookie host. It then syncs the account and reports a login, logout, user switch or
 * token update to the listener. Finally it records the batch as the session's previous cookies.
 */
package galronex.auth

import app.auth.AuthEvent
import app.auth.AuthSession
import logging.Logger
import okhttp3.Cookie

internal class SyncCookiesLambda(
	private val session: GalroNexSessionRepository,
	private val cookies: List<String>,
) {
	suspend operator fun invoke() {
		val oldCookies = session.cookies
		val cookies = cookies
		val cookieParser = session.cookieParser
		val oldUserId = session.getUserIdFromCookies(oldCookies)

		val cookieUrl = cookieParser.cookieUrl

		val parsedCookies = cookies.mapNotNull { Cookie.parse(cookieUrl, it) }

		// Проверяем, что все необходимые куки пришли валидными
		val filteredCookies = parsedCookies.filterTo(ArrayList()) { cookie ->
			val cookieDomain = cookie.domain
			// With host id.test, the domains id.test and a.id.test pass, while notid.test fails.
			val requiredDomain = cookieUrl.host.removePrefix(".")
			val isDomainValid = cookieDomain == requiredDomain || cookieDomain.endsWith(".$requiredDomain")
			val isRequiredCookie = cookieParser.secureCookieNames.any { it == cookie.name.lowercase() }
			// Only cookies passing both checks are kept. The whole batch is then dropped unless
			// their count equals the number of required names, and the count includes duplicates
			// rather than distinct names.
			isDomainValid && isRequiredCookie
		}.takeIf { it.size == cookieParser.secureCookieNames.size } ?: return

		try {
			session.syncCookies(oldCookies, filteredCookies)
		} catch (e: SecurityException) {
			Logger.logErrorThrowable(e)
		}

		session.provideCookieEventListener.invoke()?.let { listener ->
			val userId = CookieParser.parseUserId(filteredCookies) ?: 0L
			val accessToken = CookieParser.findCookieValue("__Secure-access-token", filteredCookies)
			val newSession = accessToken?.let {
				CookieParser.findCookieValue("__Secure-refresh-token", filteredCookies)?.let { refreshToken ->
					AuthSession(userId, accessToken, refreshToken)
				}
			}

			if (newSession != null) {
				// Example: old id 0 and new id 7 gives Login, 7 to 9 gives SwitchUser, and the
				// same id with a different access token gives TokenUpdate.
				val event = when {
					oldUserId == 0L && newSession.userId != 0L -> AuthEvent.Login
					oldUserId != 0L && newSession.userId == 0L -> AuthEvent.Logout
					oldUserId != newSession.userId -> AuthEvent.SwitchUser
					oldCookies?.let { CookieParser.findCookieValueInStrings("__Secure-access-token", it) } != newSession.accessToken -> AuthEvent.TokenUpdate
					else -> null
				}
				event?.let { listener.refresh(it) }
			}
		}

		session.cookies = filteredCookies.map { CookieParser.formatCookie(key = it.name, value = it.value) }
	}
}
