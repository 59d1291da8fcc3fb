/*
 * Adapts the ErrorListener callback by passing each reported cookie list to the session
 * repository's handleNewCookies.
 */
package app.auth.di

import galronex.auth.GalroNexSessionRepository
import app.auth.ErrorListener

internal class CookieListenerAdapter(
    private val cookieHandler: GalroNexSessionRepository
) : ErrorListener {

    override fun onErrors(cookies: List<String>) {
        cookieHandler.handleNewCookies(cookies)
    }
}
