package app.customtabs

import android.content.Context
import android.os.RemoteException
import s.g_2
import s.h_2
import s.i_2
import s.k_2

class CustomTabsBinder(
    val context: Context
) {
    var session: i_2? = null
    var client: h_2? = null
    var sessionCallbacks: i_2.a_2? = null

    init {
        // Binding only happens once a shared connection has delivered its session; otherwise
        // client and sessionCallbacks stay null.
        val connectedClient = sharedConnection?.session
        if (connectedClient != null) {
            client = connectedClient

            val callback = g_2(sharedCallback)
            val service = connectedClient.a

            // A false result or a RemoteException gives a null session, which is still wrapped
            // into sessionCallbacks.
            val newSession = try {
                val created = service.b(callback)
                if (!created) null else k_2(service, callback, connectedClient.b)
            } catch (e: RemoteException) {
                null
            }

            sessionCallbacks = i_2.a_2(newSession)
        }
    }

    companion object {
        var sharedConnection: WarmupConnection? = null
        var sharedCallback: EmptyCallback? = null
    }
}
