package events

import app.auth.AuthEvent

/** Told when the session cookies change: sign-in, sign-out, another account or a new token. */
fun interface CookieEventListener {
    fun refresh(event: AuthEvent)
}
