/*
 * Keeps the Custom Tabs client that arrives when the service connects, and asks it to warm up
 * first when warmupEnabled is set; CustomTabsBinder reads session from its shared connection.
 */
package app.customtabs

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class WarmupConnection : CustomTabsServiceConnection() {
    var session: CustomTabsClient? = null
    var context: Context? = null
    val warmupEnabled = true

    override fun onServiceDisconnected(name: ComponentName) = Unit

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        if (warmupEnabled) {
            try {
                // A RemoteException is swallowed, so session below is still stored.
                client.warmup(0L)
            } catch (t: RemoteException) {
                // nop, be gentle and silent
            }
        }

        // Save session regardless of the warmup result.
        session = client
    }
}
