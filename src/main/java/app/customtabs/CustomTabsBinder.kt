package app.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsBinder(
    val context: Context
) {
    var tabsIntent: CustomTabsIntent? = null
    var client: CustomTabsClient? = null
    var intentBuilder: CustomTabsIntent.Builder? = null

    init {
        // Binding only happens once a shared connection has delivered its session; otherwise
        // client and intentBuilder stay null.
        val connectedClient = connection?.session
        if (connectedClient != null) {
            client = connectedClient

            // A false result or a RemoteException gives a null session, which is still wrapped
            // into intentBuilder.
            val newSession = connectedClient.newSession(callback)

            intentBuilder = CustomTabsIntent.Builder(newSession)
        }
    }

    companion object {
        var connection: WarmupConnection? = null
        var callback: EmptyCallback? = null
    }
}
