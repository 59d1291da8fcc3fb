package app.auth

import galronex.auth.CookieParser
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The signed-in session that the sign-in module's cookies carry for its host: it lasts while a
 * signed-in user id and an access token are held, until the access token cookie expires (a cookie
 * without an expiry lasts as long as it is held).
 */
class SignInSession(private val cookieJar: CookieJar, private val host: String) {

    /** The time that [remainingTime] is measured against, in ms since the epoch like the cookies' expiry. */
    val clock = Clock

    /** How many ms of the session are left at [now]; 0 when no one is signed in or the session has expired. */
    fun remainingTime(now: Long): Long {
        val cookies = ArrayList(cookieJar.loadForRequest(host.toHttpUrl()))
        val userId = CookieParser.parseUserId(cookies) ?: 0L
        val expiresAt = CookieParser.findExpirationTime(cookies)
        if (userId <= 0L || expiresAt == null) return 0L
        return (expiresAt - now).coerceAtLeast(0L)
    }

    object Clock {
        fun now(): Long = System.currentTimeMillis()
    }
}
