/*
 * Forwards token-manager login, logout and refresh calls to the push instance that PushInitializer
 * stores in PushHolder.
 */
package app.notify2

import pushstate.PushHolder
import push2.PushTokenManager

class PushSessionAdapter : PushTokenManager {

    override fun register() {
        PushHolder.ozonPush.onLogin()
    }

    override fun unregister() {
        PushHolder.ozonPush.onLogout()
    }

    override fun refresh() {
        PushHolder.ozonPush.onNotificationStateChanged()
    }
}
