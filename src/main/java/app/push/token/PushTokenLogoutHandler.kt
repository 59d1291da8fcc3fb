/*
 * Resets push state by asking the token manager to refresh the token.
 */
package app.push.token

import app.settings.Resettable
import push2.PushTokenManager

class PushTokenLogoutHandler constructor(
    private val tokenManager: PushTokenManager
) : Resettable {

    override fun reset() = tokenManager.refresh()
}
