package app.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsBinder(
    val context: Context
) {
    var session: CustomTabsIntent? = null
    var client: CustomTabsClient? = null
    var sessionCallbacks: CustomTabsIntent.Builder? = null

    init {
        // Binding only happens once a shared connection has delivered its session; otherwise
        // client and sessionCallbacks stay null.
        val connectedClient = sharedConnection?.session
        if (connectedClient != null) {
            client = connectedClient

            // A false result or a RemoteException gives a null session, which is still wrapped
            // into sessionCallbacks.
            val newSession = connectedClient.newSession(sharedCallback)

            sessionCallbacks = CustomTabsIntent.Builder(newSession)
        }
    }

    companion object {
        var sharedConnection: WarmupConnection? = null
        var sharedCallback: EmptyCallback? = null
    }
}
