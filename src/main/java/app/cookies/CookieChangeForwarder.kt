/*
 * Relays error notifications from the cookie layer to every listener registered on the owning
 * WebCookieStore.
 */
package app.cookies

import app.auth.ErrorListener

class CookieChangeForwarder(
    private val owner: WebCookieStore,
) : ErrorListener {

    override fun onErrors(cookies: List<String>) {
        val store = owner
        store.listeners.forEach { it.onErrors(cookies) }
    }
}
