package app.customtabs

import android.content.ComponentName
import android.os.RemoteException
import s.h_2
import s.j_2

class WarmupConnection : j_2() {
    var session: h_2? = null
    val warmupEnabled = true

    override fun onServiceDisconnected(name: ComponentName) = Unit

    /**
     * The session is stored even when the warmup call throws, so binders created later can still
     * use it.
     */
    override fun a(name: ComponentName, client: j_2.a) {
        if (warmupEnabled) {
            try {
                client.a.g()
            } catch (t: RemoteException) {
                // nop, be gentle and silent
            }
        }

        // Save session regardless of the warmup result.
        session = client
    }
}
